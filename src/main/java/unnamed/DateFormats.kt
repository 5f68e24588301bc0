/*
 * Holds one shared set of java.time formatters for display text, mostly in the French locale, plus
 * ISO-like technical layouts used for formatting and parsing. The first groups create each
 * formatter once. The upper-case names below them point to those same instances under a second set
 * of names. `formatDate` applies the dd/MM/yyyy layout and returns null instead of throwing.
 * DateTimeFormatter is immutable, so callers can share these fields without copying them.
 */
package unnamed

import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Locale

/**
 * As a Kotlin object, all of these formatters are built together the first time any member is
 * accessed.
 */
object DateFormats {

    // Compact
    val dayMonthSlash: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM", Locale.FRANCE)
    /**
     * Eight digits with no separators, so parsing depends entirely on the fixed field widths.
     */
    val dayMonthYearCompact: DateTimeFormatter = DateTimeFormatter.ofPattern("ddMMyyyy", Locale.FRANCE)
    val dayMonthYearDash: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy", Locale.FRANCE)
    val dayMonthYearSlash: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)
    /**
     * The two-letter "yy" year parses against a base of 2000, so the years it reads fall in
     * 2000–2099.
     */
    val shortDayMonthYearSlash: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yy", Locale.FRANCE)
    private val dayMonthYearDot = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.FRANCE)
    val shortDayMonthYearDot: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yy", Locale.FRANCE)
    private val dateTimeSlash = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm", Locale.FRANCE)

    // Long forms
    val dayMonthNameYear: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.FRANCE)
    val dayMonthName: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM", Locale.FRANCE)
    /**
     * The "à" is copied as literal text because it is not a pattern letter. The h has to be quoted
     * because an unquoted h is the clock-hour field.
     */
    val dayMonthNameTime: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMMM à HH'h'mm", Locale.FRANCE)
    val dayShortMonthYear: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.FRANCE)
    private val dayShortMonth: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM", Locale.FRANCE)
    private val weekdayShortDayMonthYear = DateTimeFormatter.ofPattern("EEE dd MMM yyyy", Locale.FRANCE)
    val weekdayName: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.FRANCE)
    val weekdayDayMonthNameYear: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd MMMM yyyy", Locale.FRANCE)
    val weekdayDateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE dd MMMM yyyy à HH:mm", Locale.FRANCE)
    val dayShortMonthYearTime: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy à\u00a0HH'h'mm", Locale.FRANCE)

    private val dateTimeHoursSlash: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy à HH'h'mm", Locale.FRANCE)
    private val dateTimeSecondsSlash: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy à HH:mm:ss", Locale.FRANCE)
    val dateTimeAtSlash: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy à HH:mm", Locale.FRANCE)

    // Long date parts
    val dayNoPadMonthName: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM", Locale.FRANCE)
    val dayNoPadShortMonthYear: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.FRANCE)
    /**
     * "er" is literal text added after whatever day is formatted, so the caller's choice of date
     * decides whether the text reads as intended.
     */
    val firstDayMonthName: DateTimeFormatter = DateTimeFormatter.ofPattern("d'er' MMMM", Locale.FRANCE)
    val firstDayShortMonthYear: DateTimeFormatter = DateTimeFormatter.ofPattern("d'er' MMM yyyy", Locale.FRANCE)
    val monthName: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM", Locale.FRANCE)
    val monthNameYear: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.FRANCE)

    // Technical
    val isoDateTimeNanos: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSSSS", Locale.FRANCE)
    /**
     * Three S letters keep only milliseconds, so any finer part of the fraction is dropped when
     * formatting.
     */
    val isoDateTimeMillis: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.FRANCE)
    private val year: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy", Locale.FRANCE)

    // ISO and compact technical forms
    val isoDate: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.FRANCE)
    val compactIsoDate: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd", Locale.FRANCE)
    /**
     * The input has no day field, so parsing it to a LocalDate would fail without a default. With
     * the day defaulted to 1, "yyyyMM" text parses to the first day of that month.
     */
    val yearMonth: DateTimeFormatter = DateTimeFormatterBuilder()
        .appendPattern("yyyyMM")
        .parseDefaulting(ChronoField.DAY_OF_MONTH, 1)
        .toFormatter(Locale.FRANCE)
    val monthYearSpaced: DateTimeFormatter = DateTimeFormatter.ofPattern("MM / yy", Locale.FRANCE)
    val isoLocalDateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss", Locale.FRANCE)
    val isoLocalDate: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.FRANCE)
    private val dateTimeSpaceIso: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.FRANCE)
    /**
     * Z writes the offset with no colon, such as +0100, and expects that form when parsing.
     */
    val isoDateTimeZone: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ", Locale.FRANCE)

    // Other formats
    val asctimeCestUs: DateTimeFormatter = DateTimeFormatter.ofPattern("EEE MMM dd HH:mm:ss 'CEST' yyyy", Locale.US)
    val dateTimeDashSeconds: DateTimeFormatter = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss", Locale.FRANCE)
    val yearDayMonthTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-dd-MM-HH-mm-ss", Locale.FRANCE)

    // The same formats under the names other callers use
    val YEAR_MONTH_DAY_WITH_DASHES: DateTimeFormatter = isoDate
    val DAY_MONTH_YEAR_WITH_SLASHES: DateTimeFormatter = dayMonthYearSlash
    val FULL_MONTH_YEAR: DateTimeFormatter = monthNameYear
    val FULL_MONTH: DateTimeFormatter = monthName
    val DAY_SHORT_MONTH_YEAR: DateTimeFormatter = dayShortMonthYear
    val DAY_FULL_MONTH_YEAR: DateTimeFormatter = dayMonthNameYear
    val SHORT_DAY_MONTH: DateTimeFormatter = dayShortMonth
    val FULL_DAY_FULL_MONTH_YEAR: DateTimeFormatter = weekdayDayMonthNameYear
    /**
     * This is the only alias that builds a new formatter instead of reusing one above.
     */
    val MONTH_YEAR_WITH_SLASH: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/yyyy", Locale.FRANCE)
    val MONTH_YEAR: DateTimeFormatter = monthNameYear
    val DAY_MONTH_YEAR_WITH_DOTS: DateTimeFormatter = dayMonthYearDot
    val DAY_MONTH_SHORT_YEAR_WITH_SLASHES: DateTimeFormatter = shortDayMonthYearSlash
    val DAY_FULL_MONTH: DateTimeFormatter = dayMonthName
    val DAY_FULL_MONTH_WITH_HOUR: DateTimeFormatter = dayMonthNameTime
    val FULL_DATE_FULL_TIME: DateTimeFormatter = weekdayDateTime

    /** A date as dd/MM/yyyy, or null when the value holds no full date. */
    fun formatDate(date: java.time.temporal.TemporalAccessor): String? =
        runCatching { dayMonthYearSlash.format(date) }.getOrNull()
}
