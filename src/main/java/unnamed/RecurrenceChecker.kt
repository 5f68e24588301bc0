/*
 * Declares recurrence checks over a list of timestamps, with separate minimums per day, week and
 * month. isRecurrent only forwards to the abstract matchesOccurrences, so each implementer decides
 * its result.
 */
package unnamed

import java.time.LocalDateTime

interface RecurrenceChecker {
    fun matchesOccurrences(
        dates: List<LocalDateTime>,
        minOccurenceInDay: Int,
        minOccurenceInWeek: Int,
        minOccurenceInMonth: Int
    ): Boolean

    fun isRecurrent(
        dates: List<LocalDateTime>,
        minOccurenceInDay: Int,
        minOccurenceInWeek: Int,
        minOccurenceInMonth: Int
    ): Boolean {
        return matchesOccurrences(dates, minOccurenceInDay, minOccurenceInWeek, minOccurenceInMonth)
    }

    fun matchesAllThresholds(
        dates: List<LocalDateTime>,
        minOccurenceInDay: Int,
        minOccurenceInWeek: Int,
        minOccurenceInMonth: Int
    ): Boolean {
        // True only when all three counts are strictly below their minimums. For example, with a
        // day minimum of 3 and three dates counted, the first test fails and the result is false.
        return dates.countWithinLast24Hours() < minOccurenceInDay &&
                dates.countWithinLastWeek() < minOccurenceInWeek &&
                dates.countWithinLastMonth() < minOccurenceInMonth
    }
}
