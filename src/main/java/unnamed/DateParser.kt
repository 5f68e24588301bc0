/*
 * Extension helpers for dates: LocalDate comparisons, formatting through the shared DateFormats
 * patterns, parsing from strings, and conversion between dates and epoch milliseconds. Every epoch
 * conversion is fixed to UTC, while isToday and orToday read the device's current date. Each
 * function works only on its receiver and arguments and keeps no state.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.chrono.ChronoLocalDate
import java.time.format.DateTimeFormatter

fun LocalDate.isOnOrAfter(other: ChronoLocalDate) = isAfter(other) || isEqual(other)

fun LocalDate.isOnOrBefore(other: ChronoLocalDate) = isBefore(other) || isEqual(other)

/**
 * LocalDate.now() reads the system default time zone, so near midnight the answer can differ from
 * a UTC-based date such as fromEpochMillis gives.
 */
fun LocalDate.isToday() = this == LocalDate.now()

internal fun LocalDate?.orToday(): LocalDate = this ?: LocalDate.now()

fun LocalDate.isSameDate(other: LocalDate) = this == other

/**
 * Only the month number is compared: 2023-03-05 and 2024-03-20 give true.
 */
fun LocalDate.isSameMonth(other: LocalDate) = monthValue == other.monthValue

fun LocalDate.isSameYear(other: LocalDate) = year == other.year

fun LocalDate.formatShortDayMonth(): String = DateFormats.SHORT_DAY_MONTH.format(this)

fun LocalDate.formatFullDate(): String = DateFormats.FULL_DAY_FULL_MONTH_YEAR.format(this)

/**
 * Step one month ahead, go to its first day, then back one day: 2024-02-10 becomes 2024-03-10,
 * then 2024-03-01, then 2024-02-29.
 */
fun LocalDate.lastDayOfMonth(): LocalDate = plusMonths(1).withDayOfMonth(1).minusDays(1)

/**
 * Same idea per year: 2023-06-15 becomes 2024-06-15, then 2024-01-01, then 2023-12-31.
 */
fun LocalDate.lastDayOfYear(): LocalDate = plusYears(1).withMonth(1).withDayOfMonth(1).minusDays(1)

/**
 * Throws DateTimeParseException on text that does not match the formatter.
 */
fun String.parseDate(formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE): LocalDate = LocalDate.parse(this, formatter)

fun String.parseDateTime(formatter: DateTimeFormatter): LocalDateTime = LocalDateTime.parse(this, formatter)

fun LocalDate.formatMonthYearWithSlash(): String = DateFormats.MONTH_YEAR_WITH_SLASH.format(this)

/**
 * Midnight UTC of the date, in milliseconds: 1970-01-02 gives 86400 seconds, so 86400000.
 */
fun LocalDate.toEpochMillis(): Long = ZonedDateTime.of(this, LocalTime.MIDNIGHT, ZoneOffset.UTC).toEpochSecond() * 1000

fun LocalDate.formatDayFullMonthYear(): String = DateFormats.DAY_FULL_MONTH_YEAR.format(this)

fun LocalDate.formatDayShortMonthYear(): String = DateFormats.DAY_SHORT_MONTH_YEAR.format(this)

fun LocalDate.formatDayMonthYearWithDots(): String = DateFormats.DAY_MONTH_YEAR_WITH_DOTS.format(this)

fun LocalDate.formatDayMonthWithSlashes(): String = DateFormats.DAY_MONTH_SHORT_YEAR_WITH_SLASHES.format(this)

fun LocalDate.formatDayMonthYearWithSlashes(): String = DateFormats.DAY_MONTH_YEAR_WITH_SLASHES.format(this)

/** The plain display form of a date (day/month/year), as the detail rows show it. */
fun LocalDate.format(): String = formatDayMonthYearWithSlashes()

fun LocalDate.formatYearMonthWithDashes(): String = DateFormats.YEAR_MONTH_DAY_WITH_DASHES.format(this)

fun Long.fromEpochMillis(): LocalDate = toUtcLocalDateTime().toLocalDate()

/**
 * Integer division drops the sub-second part: 86400500 becomes second 86400, so 1970-01-02T00:00
 * UTC.
 */
fun Long.toUtcLocalDateTime(): LocalDateTime = LocalDateTime.ofEpochSecond(this / 1000, 0, ZoneOffset.UTC)

/**
 * Null when the text is null or is no date-time in [formatter]'s form.
 */
fun String?.toLocalDateTimeOrNull(formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME): LocalDateTime? =
    this?.let { runCatching { LocalDateTime.parse(it, formatter) }.getOrNull() }
