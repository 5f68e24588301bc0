/*
 * Models a promotional news entry that can be built from any of three DTO types. Each constructor
 * requires the id and date and turns the other missing strings into empty ones. Equality and
 * hashing use all five properties, so items built from different DTO types are equal when their
 * values match.
 */
package unnamed

import fr.lantabex.pulsar.comm.promo.model.PromoNativeAdDto
import fr.lantabex.pulsar.comm.promo.model.PromoNewsAndTipsDto
import fr.lantabex.pulsar.comm.promo.model.PromoNewsDto

import java.time.LocalDateTime

open class PromoNewsItem(val id: Int,
                    val name: String,
                    val date: LocalDateTime,
                    val bpceCRM: String,
                    val mobileSegment: String) {
    override fun equals(other: Any?): Boolean =
            other is PromoNewsItem
                    && this.id == other.id
                    && this.name == other.name
                    && this.date == other.date
                    && this.sameCrmAndSegment(other)

    private fun sameCrmAndSegment(other: PromoNewsItem): Boolean {
        return bpceCRM == other.bpceCRM && mobileSegment == other.mobileSegment
    }

    /**
     * Combines the same five fields that equals compares, using the usual 31 multiplier, so equal
     * items always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + bpceCRM.hashCode()
        result = 31 * result + mobileSegment.hashCode()
        return result
    }

    companion object {}

    /**
     * The legacy flag chooses the segment source: promoData's mobileSegment when true, the
     * segment's name otherwise; both fall back to an empty string.
     */
    constructor(dto: PromoNativeAdDto, legacy: Boolean) : this(checkNotNull(dto.id) { "id is mandatory" },
            dto.name ?: "",
            dto.date.toLocalDateTimeOrNull() ?: error("date is mandatory"),
            dto.crmBpce ?: "",
            if (legacy) dto.promoData?.mobileSegment ?: "" else dto.segment?.name ?: "")


    constructor(dto: PromoNewsDto) : this(checkNotNull(dto.id) { "id is mandatory" },
            dto.name ?: "",
            dto.date.toLocalDateTimeOrNull() ?: error("date is mandatory"),
            dto.crmBpce ?: "",
            dto.segment?.name ?: "")

    constructor(dto: PromoNewsAndTipsDto) : this(checkNotNull(dto.id) { "id is mandatory" },
            dto.name ?: "",
            dto.date.toLocalDateTimeOrNull() ?: error("date is mandatory"),
            dto.crmBpce ?: "",
            dto.segment?.name ?: "")
}
