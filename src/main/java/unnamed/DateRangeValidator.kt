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
            dates.matchesOccurrences(1, 7, 31)
        } else false

    companion object
}
