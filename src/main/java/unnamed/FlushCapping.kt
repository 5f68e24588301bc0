package unnamed

import fr.lantabex.pulsar.comm.promo.model.TemplateDataNativeAdDto
import fr.lantabex.pulsar.comm.promo.model.TemplateDataNewsDto
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/**
 * When the display counts of a promo start again: every [duration] days, weeks, months or years
 * ([type]) from [start]. With no known type the counts are never reset.
 */
data class FlushCapping(val type: String?, val start: String?, val duration: Long?) {

    constructor(dto: TemplateDataNativeAdDto?) :
        this(dto?.cappingFrequencyType, dto?.cappingFrequencyStart, dto?.cappingFrequencyDuration)

    constructor(dto: TemplateDataNewsDto?) :
        this(dto?.cappingFrequencyType, dto?.cappingFrequencyStart, dto?.cappingFrequencyDuration)

    private val unit: ChronoUnit?
        get() = when (type?.trim()?.uppercase()) {
            "DAY", "DAYS", "DAILY", "JOUR", "JOURS" -> ChronoUnit.DAYS
            "WEEK", "WEEKS", "WEEKLY", "SEMAINE", "SEMAINES" -> ChronoUnit.WEEKS
            "MONTH", "MONTHS", "MONTHLY", "MOIS" -> ChronoUnit.MONTHS
            "YEAR", "YEARS", "YEARLY", "AN", "ANS", "ANNEE", "ANNEES" -> ChronoUnit.YEARS
            else -> null
        }

    private val startDate: LocalDate?
        get() = try {
            start?.take(10)?.let(LocalDate::parse)
        } catch (e: Exception) {
            null
        }

    /** True when a new period began after [lastFlushDate] (or the counts were never reset). */
    fun shouldFlush(lastFlushDate: LocalDate?, today: LocalDate = LocalDate.now()): Boolean {
        val unit = unit ?: return false
        val length = duration?.takeIf { it > 0 } ?: 1L
        val from = startDate
        if (from == null) {
            return lastFlushDate == null || !lastFlushDate.plus(length, unit).isAfter(today)
        }
        if (today.isBefore(from)) return false
        val periodStart = from.plus(unit.between(from, today) / length * length, unit)
        return lastFlushDate == null || lastFlushDate.isBefore(periodStart)
    }

    fun isFlushDue(lastFlushDate: LocalDate?): Boolean = shouldFlush(lastFlushDate)
}
