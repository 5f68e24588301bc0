/*
 * Extension helpers for LocalDateTime: a null fallback to now, exclusive range checks, counts of
 * dates inside rolling windows ending now, display formatting through shared formatters, and
 * conversions to UTC strings and epoch values. The window counts and orNow read the clock on each
 * call, so their results move with time. The epoch conversions read the value as UTC wall time,
 * while formatUtc reads it in the system zone.
 */
package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

fun LocalDateTime?.orNow(): LocalDateTime = this ?: LocalDateTime.now()

fun LocalDateTime.isBetween(minDateTime: LocalDateTime, maxDateTime: LocalDateTime): Boolean {
    // Both bounds are exclusive, so a date equal to either bound gives false.
    return isAfter(minDateTime) && isBefore(maxDateTime)
}

fun LocalDateTime.hasTime(): Boolean {
    return format(TimeFormats.hhmmEnglishFormatter) != "0000"
}

fun List<LocalDateTime>.countWithinLast24Hours(): Int {
    val now = LocalDateTime.now()
    // Each count reads the clock itself, so dates after now are never counted.
    val last24Hours = now.minusHours(24)
    return count { it.isBetween(last24Hours, now) }
}

fun List<LocalDateTime>.countWithinLastMonth(): Int {
    val now = LocalDateTime.now()
    // minusMonths clamps to the last valid day, e.g. March 31 minus one month gives February 28 or
    // 29.
    val lastMonth = now.minusMonths(1)
    return count { it.isBetween(lastMonth, now) }
}

fun List<LocalDateTime>.countWithinLastWeek(): Int {
    val now = LocalDateTime.now()
    val lastWeek = now.minusWeeks(1)
    return count { it.isBetween(lastWeek, now) }
}

fun LocalDateTime.formatDayMonthYearShort(): String {
    return if (dayOfMonth == 1) DateFormats.firstDayShortMonthYear.format(this) else DateFormats.dayNoPadShortMonthYear.format(this)
}

fun LocalDateTime.formatMonthYear(): String {
    return if (dayOfMonth == 1) DateFormats.firstDayMonthName.format(this) else DateFormats.dayNoPadMonthName.format(this)
}

fun LocalDateTime.formatDayAndMonth(): String {
    return "${DateFormats.weekdayName.format(this)} ${DateFormats.dayNoPadMonthName.format(this)}"
}

fun LocalDateTime?.formatOrEmpty(): String {
    return this?.format(DateFormats.dayShortMonthYearTime).orEmpty()
}

fun LocalDateTime.formatHourMinute(): String {
    return TimeFormats.hhmmFrenchFormatter.format(this)
}

/**
 * The value is taken as system-zone time and then shown in UTC, e.g. 10:30 in a UTC+2 zone gives
 * 08:30Z.
 */
fun LocalDateTime.formatUtc(): String = getUTCFormat().format(this.atZone(ZoneId.systemDefault()))

/** ISO date-time with offset, the instant shown in UTC (e.g. 2024-03-12T08:30:00Z). */
private fun getUTCFormat(): DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneOffset.UTC)

/**
 * Sub-second parts are dropped, so 1970-01-01T00:00:01.5 gives 1000.
 */
fun LocalDateTime.toEpochMillis(): Long = toEpochSeconds() * 1000

fun LocalDateTime.toEpochSeconds(): Long = toEpochSecond(ZoneOffset.UTC)

/**
 * The inverse of toEpochMillis: epoch milliseconds read as UTC, sub-second parts dropped.
 */
fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofEpochSecond(this / 1000, 0, ZoneOffset.UTC)

fun LocalDateTime.formatDayFullMonth(): String = DateFormats.DAY_FULL_MONTH.format(this)

fun LocalDateTime.formatDayFullMonthWithHour(): String = DateFormats.DAY_FULL_MONTH_WITH_HOUR.format(this)

fun LocalDateTime.formatDayFullMonthYear(): String = DateFormats.DAY_FULL_MONTH_YEAR.format(this)

fun LocalDateTime.formatDayShortMonthYear(): String = DateFormats.DAY_SHORT_MONTH_YEAR.format(this)

fun LocalDateTime.formatCompactDateTime(): String = DateFormats.dateTimeAtSlash.format(this)

fun LocalDateTime.formatDayMonthDashes(): String = DateFormats.dayMonthYearDash.format(this)

fun LocalDateTime.formatDayMonthSlashes(): String = DateFormats.dayMonthYearSlash.format(this)
