package unnamed

import java.time.LocalDateTime

/**
 * Codes of [Periodicity] only (it has no two-week or two-month period). Unknown codes return the date unchanged. Month steps clamp to the month's end: Jan 31 plus one
 * month gives Feb 28 or 29.
 */
fun advanceDate(periodicityCode: String, date: LocalDateTime): LocalDateTime {
    return when (periodicityCode) {
        Periodicity.WEEKLY.code -> date.plusWeeks(1)
        Periodicity.MONTHLY.code -> date.plusMonths(1)
        Periodicity.QUARTERLY.code -> date.plusMonths(3)
        Periodicity.HALF_YEARLY.code -> date.plusMonths(6)
        Periodicity.ANNUAL.code -> date.plusYears(1)
        else -> date
    }
}
