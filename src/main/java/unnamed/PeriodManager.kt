package unnamed

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * The period the coach and expense screens show: a month or a year ([unit]) around the selected
 * date, inside a history window that goes back [HistoricalDepth.months] months from [today].
 * One instance is shared, so the period chosen on one screen is the one the next screen opens on.
 */
class PeriodManager(val today: LocalDate) {

    /** How far back the history window reaches. */
    enum class HistoricalDepth(val months: Int) { SHORT(6), LONG(12) }

    /** The screens set the depth under these names; each maps to the depth of the same name. */
    enum class Style { SHORT, LONG }
    enum class Format { SHORT, LONG }
    enum class Length { SHORT, LONG }

    var historicalDepth: HistoricalDepth = HistoricalDepth.LONG

    var length: Length
        get() = Length.valueOf(historicalDepth.name)
        set(value) {
            historicalDepth = HistoricalDepth.valueOf(value.name)
        }

    fun setStyle(style: Style) {
        historicalDepth = HistoricalDepth.valueOf(style.name)
        selectedDate = coerceInRange(selectedDate)
    }

    fun setFormat(format: Format) {
        historicalDepth = HistoricalDepth.valueOf(format.name)
        selectedDate = coerceInRange(selectedDate)
    }

    enum class Granularity { SHORT, LONG }

    fun setGranularity(granularity: Granularity) {
        historicalDepth = HistoricalDepth.valueOf(granularity.name)
    }

    var unit: PeriodUnit = PeriodUnit.MONTH

    fun saveGranularity(granularity: PeriodUnit) {
        unit = granularity
        selectedDate = coerceInRange(selectedDate)
    }

    /** The latest day with data, the end of the history window. */
    val mostRecentDate: LocalDate get() = today

    /** The first day of the history window. */
    val oldestDateAllowed: LocalDate
        get() = today.minusMonths(historicalDepth.months.toLong()).withDayOfMonth(1)

    val mostRecentAllowed: LocalDate get() = mostRecentDate

    val minDate: LocalDate get() = oldestDateAllowed

    var selectedDate: LocalDate = today

    fun selectedDate(): LocalDate = selectedDate

    fun saveSelectedDate(date: LocalDate) {
        selectedDate = coerceInRange(date)
    }

    fun coerceInRange(date: LocalDate): LocalDate = date.coerceIn(oldestDateAllowed, today)

    val firstDayOfPeriod: LocalDate
        get() = when (unit) {
            PeriodUnit.MONTH -> selectedDate.withDayOfMonth(1)
            PeriodUnit.YEAR -> selectedDate.withDayOfYear(1)
        }

    val lastDayOfPeriod: LocalDate
        get() = when (unit) {
            PeriodUnit.MONTH -> selectedDate.withDayOfMonth(selectedDate.lengthOfMonth())
            PeriodUnit.YEAR -> selectedDate.withDayOfYear(selectedDate.lengthOfYear())
        }

    /** The selected period, cut to the history window. */
    val startDate: LocalDate get() = firstDayOfPeriod.coerceAtLeast(oldestDateAllowed)
    val endDate: LocalDate get() = lastDayOfPeriod.coerceAtMost(today)

    /** The whole history window. */
    fun startDate(): LocalDate = oldestDateAllowed
    fun endDate(): LocalDate = today

    val canStepBackward: Boolean get() = firstDayOfPeriod > oldestDateAllowed
    val canStepForward: Boolean get() = lastDayOfPeriod < today
    val hasPreviousPeriod: Boolean get() = canStepBackward
    val hasNextPeriod: Boolean get() = canStepForward
    val isPreviousUnavailable: Boolean get() = !canStepBackward
    val isNextUnavailable: Boolean get() = !canStepForward

    /** The window holds more than one period, so the user can move between periods. */
    val isAvailable: Boolean get() = canStepBackward || canStepForward

    fun stepBackward() {
        if (canStepBackward) selectedDate = coerceInRange(step(-1))
    }

    fun stepForward() {
        if (canStepForward) selectedDate = coerceInRange(step(1))
    }

    /** The selected period's bounds, cut to the history window. */
    fun getPreviousDate(): LocalDate = startDate
    fun getCurrentDate(): LocalDate = endDate

    fun getActivePeriod(): String = periodLabel

    fun isPreviousNavigationAvailable(): Boolean = canStepBackward
    fun isNextNavigationAvailable(): Boolean = canStepForward

    fun previousPeriod() = stepBackward()

    fun nextPeriod() = stepForward()

    private fun step(count: Long): LocalDate = when (unit) {
        PeriodUnit.MONTH -> selectedDate.plusMonths(count)
        PeriodUnit.YEAR -> selectedDate.plusYears(count)
    }

    /** "mars 2024" for a month, "2024" for a year. */
    val periodLabel: String
        get() = when (unit) {
            PeriodUnit.MONTH -> "${selectedDate.month.getDisplayName(TextStyle.FULL, Locale.FRANCE)} ${selectedDate.year}"
            PeriodUnit.YEAR -> selectedDate.year.toString()
        }
}
