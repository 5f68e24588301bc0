package unnamed

import java.time.LocalDateTime

class DateRangeValidator(
    private val pulsarConfiguration: AppConfiguration
) : RecurrenceChecker {

    /**
     * Always false when Securpass is off, whatever the dates.
     */
    fun isEligible(dates: List<LocalDateTime>): Boolean =
        if (pulsarConfiguration.isSecurpassEnabled()) {
            matchesOccurrences(dates, 1, 7, 31)
        } else false

    /** The dates recur when one of the counts (last 24 hours, week, month) reaches its minimum. */
    override fun matchesOccurrences(
        dates: List<LocalDateTime>,
        minOccurenceInDay: Int,
        minOccurenceInWeek: Int,
        minOccurenceInMonth: Int
    ): Boolean = !matchesAllThresholds(dates, minOccurenceInDay, minOccurenceInWeek, minOccurenceInMonth)

    companion object
}
