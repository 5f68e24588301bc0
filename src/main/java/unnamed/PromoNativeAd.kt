/*
 * Models a promotional native ad built from an ad template payload and a news entity. The
 * secondary constructors check the payload and fill defaults for its optional fields. The DTO
 * constructor builds the entity from the same DTO, passing along the legacy flag. Several
 * read-only properties take their values from the entity once, at construction.
 */
package unnamed

import fr.lantabex.pulsar.comm.promo.model.PromoNativeAdDto
import fr.lantabex.pulsar.comm.promo.model.TemplateDataNativeAdDto

data class PromoNativeAd(
    val positions: List<PromoPosition>,
    val title: String,
    val message: String,
    val legal: String,
    val action: String,
    val deepLinkId: String?,
    val isInternalLink: Boolean,
    val adUrl: String?,
    val webviewTitle: String?,
    val target: String,
    val category: List<String>,
    val productCode: String,
    val displayCapping: Int,
    val clickCapping: Int,
    val priority: Int,
    val legalFooter: String?,
    val flushCapping: FlushCapping,
    val promoEntity: PromoNewsItem
) {
    val entityKind = promoEntity.id

    val entityLabel = promoEntity.name

    val lastUpdate = promoEntity.date

    val entityId = promoEntity.bpceCRM

    val entityType = promoEntity.mobileSegment

    /**
     * Position values that do not map are dropped. A null payload, or an empty position list after
     * mapping, throws IllegalStateException, and so does a missing title, description or action.
     * Missing caps default to Integer.MAX_VALUE, priority defaults to -1 and the internal-link
     * flag defaults to true. For example, two positions where only one maps give a one-item list.
     */
    constructor(promoData: TemplateDataNativeAdDto?, promoEntity: PromoNewsItem) : this(
        positions = promoData?.position
            ?.let { pos -> pos.mapNotNull { posDto -> PromoPosition.fromValue(posDto) } }
            ?.takeUnless { it.isEmpty() }
            ?: error("Ad position is mandatory"),
        title = checkNotNull(promoData.title) { "Ad title is mandatory" },
        message = checkNotNull(promoData.adDescription) { "Ad message is mandatory" },
        legal = promoData.legal ?: "",
        action = checkNotNull(promoData.action) { "Ad action text is mandatory" },
        deepLinkId = promoData.deeplink,
        isInternalLink = promoData.isInternal ?: true,
        adUrl = promoData.url,
        webviewTitle = promoData.webviewTitle,
        target = promoData.ciblage ?: "",
        category = promoData.category ?: listOf(),
        productCode = promoData.productCode ?: "",
        displayCapping = promoData.displayCapping ?: Integer.MAX_VALUE,
        clickCapping = promoData.clickCapping ?: Integer.MAX_VALUE,
        priority = promoData.priority ?: -1,
        legalFooter = promoData.legalFooter,
        flushCapping = FlushCapping(promoData),
        promoEntity = promoEntity
    )

    constructor(dto: PromoNativeAdDto, legacy: Boolean) : this(dto.promoData, PromoNewsItem(dto, legacy))

    companion object
}
