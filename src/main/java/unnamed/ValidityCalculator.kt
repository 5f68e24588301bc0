package unnamed

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

/**
 * The dates of a smart withdrawal code: when it stops being valid (the start of its validity plus
 * its validity duration, counted in hours) and how many days after its creation the withdrawal
 * can start. Dates are read as the token details screen reads them; a missing or unreadable date
 * or duration gives null.
 */
object ValidityCalculator {

    fun computeExpiry(token: SmartWithdrawalTokenModel): LocalDateTime? {
        val start = parse(token.dateDebutValiditeJeton) ?: return null
        val hours = token.dureeValiditeJetonValue?.toLongOrNull() ?: return null
        return start.plusHours(hours)
    }

    fun computeWithdrawalDelta(token: SmartWithdrawalTokenModel): Long? {
        val creation = parse(token.dateCreationJeton) ?: return null
        val start = parse(token.dateDebutValiditeJeton) ?: return null
        return ChronoUnit.DAYS.between(creation.toLocalDate(), start.toLocalDate())
    }

    private fun parse(date: String?): LocalDateTime? =
        date?.let { runCatching { LocalDateTime.parse(it, DateFormats.isoDateTimeNanos) }.getOrNull() }
}
