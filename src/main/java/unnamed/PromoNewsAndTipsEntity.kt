/*
 * Turns a news-and-tips promo DTO into an entity that pairs the promo's own display data with a
 * PromoNewsItem built from the same DTO. The secondary constructor maps the DTO, defaulting
 * optional fields and throwing for missing required text. Five derived properties copy values from
 * the PromoNewsItem once, at construction. Equality, hash and string form cover the constructor
 * properties only; the derived ones follow from promoEntity.
 */
package unnamed

import fr.lantabex.pulsar.comm.promo.model.PromoNewsAndTipsDto
import java.time.LocalDateTime

class PromoNewsAndTipsEntity(
    val priority: Int,
    // promo data
    val title: String,
    val picto: String,
    val image: String,
    val description: String,
    val action: String,
    val url: String?,
    val isInternalLink: Boolean,
    val webviewTitle: String?,
    val deepLinkId: String?,
    val target: String,
    val category: List<String>,
    val productCode: String,
    // common data
    val promoEntity: PromoNewsItem
) {
    /**
     * Read from promoEntity once when the object is built; they are left out of equals and
     * hashCode, which compare promoEntity itself instead.
     */
    val displayOrder: Int = promoEntity.id
    val sourceName: String = promoEntity.mobileSegment
    val expiryDate: LocalDateTime = promoEntity.date
    val label: String = promoEntity.bpceCRM
    val trackingCode: String = promoEntity.name

    /**
     * A null promoData or a missing title, description or cta throws IllegalStateException with
     * the given message; other absent values fall back to priority -1, isInternalLink true, empty
     * strings and an empty category list, while url, webviewTitle and deeplink stay null. For
     * example, a DTO with only title, description and cta set yields priority -1 and an internal
     * link; with promoData null, the title check throws first.
     */
    constructor(dto: PromoNewsAndTipsDto) : this(
        dto.promoData?.priority ?: -1,
        dto.promoData?.title ?: error("News&Tips title is mandatory"),
        dto.promoData?.picto ?: "",
        dto.promoData?.image ?: "",
        dto.promoData?.description ?: error("News&Tips description text is mandatory"),
        dto.promoData?.cta ?: error("News&Tips action text is mandatory"),
        dto.promoData?.url,
        dto.promoData?.isInternal ?: true,
        dto.promoData?.webviewTitle,
        dto.promoData?.deeplink,
        dto.promoData?.ciblage ?: "",
        dto.promoData?.category ?: emptyList(),
        dto.promoData?.productCode ?: "",
        PromoNewsItem(dto)
    )

    /**
     * Compares the fourteen constructor properties in declaration order, stopping at the first
     * difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromoNewsAndTipsEntity) return false

        if (priority != other.priority) return false
        if (title != other.title) return false
        if (picto != other.picto) return false
        if (image != other.image) return false
        if (description != other.description) return false
        if (action != other.action) return false
        if (url != other.url) return false
        if (isInternalLink != other.isInternalLink) return false
        if (webviewTitle != other.webviewTitle) return false
        if (deepLinkId != other.deepLinkId) return false
        if (target != other.target) return false
        if (category != other.category) return false
        if (productCode != other.productCode) return false
        return promoEntity == other.promoEntity
    }

    /**
     * Folds the same fourteen properties with multiplier 31, hashing a null to 0 and the flag to 1
     * or 0, so equal entities hash equally.
     */
    override fun hashCode(): Int {
        var result = priority.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + picto.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + action.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (if (isInternalLink) 1 else 0)
        result = 31 * result + (webviewTitle?.hashCode() ?: 0)
        result = 31 * result + (deepLinkId?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + promoEntity.hashCode()
        return result
    }

    override fun toString(): String {
        return "PromoNewsAndTipsEntity(" +
            "priority=$priority, " +
            "title=$title, " +
            "picto=$picto, " +
            "image=$image, " +
            "description=$description, " +
            "action=$action, " +
            "url=$url, " +
            "isInternalLink=$isInternalLink, " +
            "webviewTitle=$webviewTitle, " +
            "deepLinkId=$deepLinkId, " +
            "target=$target, " +
            "category=$category, " +
            "productCode=$productCode, " +
            "promoEntity=$promoEntity" +
            ")"
    }

    /**
     * An empty companion lets extension functions be declared on PromoNewsAndTipsEntity.Companion.
     */
    companion object
}
