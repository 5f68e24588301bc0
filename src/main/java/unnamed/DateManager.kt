package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The current date and time, from the device clock.
 */
open class DateManager {
    open fun now(): LocalDateTime = LocalDateTime.now()

    open fun today(): LocalDate = LocalDate.now()

    val today: LocalDate get() = today()

    fun currentDate(): LocalDate = today()

    fun isToday(date: LocalDate): Boolean = date == today()

    fun isBeforeToday(date: LocalDate): Boolean = date.isBefore(today())

    /** True from the given date on. */
    fun isDateReached(date: LocalDate): Boolean = !date.isAfter(today())

    /** True when [date] is at most [days] days from today, before or after it. */
    fun isWithinDays(date: LocalDate, days: Int): Boolean = kotlin.math.abs(daysUntil(date)) <= days

    /** Whole days from today to [date], negative for a past date. */
    fun daysUntil(date: LocalDate): Long = java.time.temporal.ChronoUnit.DAYS.between(today(), date)

    /** A date as a list shows it, e.g. 12/03/2024; no date gives no message. */
    fun toMessage(date: LocalDate?): Message? =
        date?.let { StringResources.fromText(it.format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))) }
}
