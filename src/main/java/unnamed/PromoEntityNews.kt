/*
 * Models a promotional news entry for display. It is built either field by field or from a
 * PromoNewsDto. It also keeps the PromoNewsItem made from the same DTO and exposes several of that
 * item's fields as properties.
 */
package unnamed

import fr.lantabex.pulsar.comm.promo.model.PromoNewsDto
import java.time.LocalDateTime

data class PromoEntityNews(
    val priority: Int,
    val titlePopin: String,
    val title: String,
    val text: String,
    val primaryButton: String,
    val url : String?,
    val deepLinkId : String?,
    val isInternalLink : Boolean,
    val secondaryButton: String,
    val image: String,
    val capping: Int,
    val target: String,
    val category: List<String>,
    val productCode: String,
    val flushCapping:  FlushCapping,
    val promoEntity: PromoNewsItem
) {
    /**
     * These values are copied once, at construction, from promoEntity; displayCount takes the
     * item's id.
     */
    val displayCount: Int = promoEntity.id
    val date: LocalDateTime = promoEntity.date
    val entityId: String = promoEntity.bpceCRM
    val sourceKey: String = promoEntity.mobileSegment
    val dataPayload: String = promoEntity.name

    /**
     * Throws IllegalStateException through error() when promoData is null or when titlePopin,
     * title or text is missing. Other absent fields fall back to defaults: priority becomes -1,
     * capping becomes Int.MAX_VALUE, isInternalLink becomes true, and the strings and category
     * become empty.
     */
    constructor(
        dto: PromoNewsDto,
    ) : this(
        priority = dto.promoData?.priority ?: -1,
        titlePopin = dto.promoData?.titlePopin ?: error("News titlePopin is mandatory"),
        title =  dto.promoData?.title ?: error("News title is mandatory"),
        text = dto.promoData?.text ?: error("News text is mandatory"),
        primaryButton = dto.promoData?.primaryButton.orEmpty(),
        url = dto.promoData?.url,
        isInternalLink = dto.promoData?.isInternal ?: true,
        secondaryButton = dto.promoData?.secondaryButton.orEmpty(),
        image = dto.promoData?.image.orEmpty(),
        deepLinkId = dto.promoData?.deepLinkId,
        capping = dto.promoData?.capping ?: Int.MAX_VALUE,
        target = dto.promoData?.ciblage.orEmpty(),
        category = dto.promoData?.category.orEmpty(),
        productCode = dto.promoData?.productCode.orEmpty(),
        flushCapping = dto.promoData.let(::FlushCapping),
        promoEntity = dto.let(::PromoNewsItem)
    )

    companion object
}
