/*
 * Loads a balance history for one pfmId over the period held by periodManager and publishes it as
 * a list of chart items through setState. The start, period and chart-click handlers all run
 * fetchData inside action. fetchData reads the period's start date and unit, queries the
 * repository, rebuilds chartPoints, and emits either a no-data result or a full result with a line
 * chart and max/min balances. chartPoints is shared state: onChartClicked and getVisiblePointCount
 * read it later, so they rely on an earlier fetch having filled it. Errors sent to handleError
 * replace the content with an error state.
 */
package fr.lantabex.pulsar.coach.ui.tracking

import fr.lantabex.pulsar.coach.domain.repository.CoachAccountsMenigaRepository
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.time.LocalDate
import java.time.Month
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import unnamed.ColoredAmount
import unnamed.ChartState
import unnamed.DateFormats
import unnamed.IconResources
import unnamed.CoachScreenLoading
import unnamed.ModelSource
import unnamed.PeriodManager
import unnamed.PeriodUnit
import unnamed.Result
import unnamed.StringResources
import unnamed.ThresholdLabels
import unnamed.TrackPoint
import unnamed.capitalizeFirst
import unnamed.messageOf
import unnamed.LinePoint

class TrackingViewModel(
    dispatcherProvider: ModelSource,
    private val accountsMenigaRepository: CoachAccountsMenigaRepository,
    private val periodManager: PeriodManager,
    private val pfmId: String,
) : BaseViewModel(dispatcherProvider, CoachScreenLoading()) {

    /**
     * Points from the latest fetch, in the order the history map is iterated, possibly followed by
     * an appended point for the end date; each fetch reassigns it.
     */
    private var chartPoints: MutableList<TrackPoint> = mutableListOf()

    fun start(forceLoad: Boolean = false) {
        // The short format is set before the first fetch, which builds the header from
        // periodManager.periodLabel.
        periodManager.setFormat(PeriodManager.Format.SHORT)
        action { fetchData(forceLoad) }
    }

    override suspend fun handleError(error: Throwable) {
        setNotAvailableState()
    }

    private suspend fun fetchData(forceLoad: Boolean = false, selectedPoint: TrackPoint? = null) {
        val fromDate = periodManager.startDate
        val period = periodManager.unit
        val data = accountsMenigaRepository.getHistory(pfmId, fromDate, period, forceLoad)

        // The early return matters because later steps call chartPoints.last(), which throws
        // NoSuchElementException on an empty list.
        if (data.isEmpty()) {
            setState(
                Result(
                    listOf(
                        createHeaderItem(),
                        createAmountItem(amount = null, periodManager.endDate),
                        ChartState.NotAvailable(
                            StringResources.message(ThresholdLabels.NO_DATA),
                            IconResources.ICON_INFO
                        )
                    )
                )
            )
            return
        }

        chartPoints = data.map { createPoint(it.key, it.value) }.toMutableList()
        ensureTodayPoint(data)
        // The min and max are picked by comparing the inner numeric amount, so balances 120, -40
        // and 300 give a min of -40 and a max of 300.
        val minAmount = chartPoints.map { it.amount }.minByOrNull { it.amount } ?: Amount(0.0)
        val maxAmount = chartPoints.map { it.amount }.maxByOrNull { it.amount } ?: Amount(2000.0)
        // A point passed in from a chart click drives the amount item. Otherwise the last point is
        // used, which is the end-date point whenever ensureTodayPoint had to add one.
        val displayedPoint = selectedPoint ?: chartPoints.last()

        setState(
            Result(
                listOf(
                    createHeaderItem(),
                    createAmountItem(displayedPoint.amount, displayedPoint.date),
                    ChartState.LineChart(linePoints = getLinePoints()),
                    ChartState.Section(StringResources.message(ThresholdLabels.UNAVAILABLE)),
                    ChartState.Balance(
                        StringResources.message(ThresholdLabels.MAX),
                        ColoredAmount(maxAmount, android.R.attr.textColorPrimary, false)
                    ),
                    ChartState.Balance(
                        StringResources.message(ThresholdLabels.MIN),
                        ColoredAmount(minAmount, android.R.attr.textColorPrimary, false)
                    )
                )
            )
        )
    }

    private fun getLinePoints(): List<LinePoint> = chartPoints.map { it.lineData }

    // Adds a point for the current date, carrying over the last known amount, when the data has none.
    private fun ensureTodayPoint(data: Map<LocalDate, Double>) {
        // periodManager.endDate serves as today. If the data's last entry is on the 12th and
        // endDate is the 15th, a point for the 15th is added that repeats the 12th's amount.
        val today = periodManager.endDate
        val todayTrackPoint = data[today]
        if (todayTrackPoint == null) {
            val lastAmount = chartPoints.last().amount
            chartPoints.add(createPoint(today, lastAmount.amount))
        }
    }

    private fun createHeaderItem() = ChartState.Options(selectedAccount = null, selectedPeriod = periodManager.periodLabel, isAccountSelectionEnabled = false)

    private fun createPoint(date: LocalDate, amount: Double): TrackPoint {

        // MONTH places a point at its day of month. YEAR puts the month in the integer part and
        // the day in hundredths, so 15 March gives 3 + 0.15 = 3.15.
        val xAxis = when (periodManager.unit) {
            PeriodUnit.MONTH -> date.dayOfMonth.toFloat()
            PeriodUnit.YEAR -> (date.monthValue + date.dayOfMonth / 100.0).toFloat()
        }

        val lineData = LinePoint(
            x = xAxis,
            y = amount.toFloat(),
        )
        return TrackPoint(lineData, Amount(amount), date)
    }

    private fun createAmountItem(amount: Amount?, date: LocalDate, isNotAvailable: Boolean = false): ChartState.PeriodDetails {
        val amountText = amount?.formatted()?.let { messageOf(it) } ?:  StringResources.message(ThresholdLabels.NO_VALUE)
        // isNotAvailable is checked first, so the error state shows the EMPTY footer even though
        // its amount is also null.
        val periodText = when {
            isNotAvailable -> StringResources.message(ThresholdLabels.EMPTY)
            amount == null -> StringResources.message(ThresholdLabels.NO_DATA_PERIOD)
            else -> StringResources.message(
                ThresholdLabels.PERIOD,
                date.format(DateFormats.dayMonthYearSlash)
            )
        }
        return ChartState.PeriodDetails(
            amount = amountText,
            footer = periodText,
            canStepBackward = periodManager.canStepBackward,
            canStepForward = periodManager.canStepForward,
        )
    }

    /**
     * Reverses the x encoding from createPoint so that axis values become day numbers or month
     * names.
     */
    fun formatAxisLabel(value: Float): String = when (periodManager.unit) {
        PeriodUnit.MONTH -> formatDayLabel(value)
        PeriodUnit.YEAR -> formatMonthLabel(value)
    }

    private fun formatMonthLabel(value: Float): String {
        // toInt truncates, so 3.15 maps to 3 and then to index 2, which is March. coerceIn keeps
        // any out-of-range axis value inside 0..11. Names come in the French short form, with the
        // first letter capitalized and the result trimmed.
        val monthLength = Month.values()[(value.toInt() - 1).coerceIn(0, 11)]
        val formattedMonth = monthLength
            .getDisplayName(TextStyle.SHORT, Locale.FRANCE)
        return formattedMonth.capitalizeFirst().trim()
    }

    private fun formatDayLabel(value: Float): String {
        return value.roundToInt().toString()
    }

    fun getVisiblePointCount(): Int = when (periodManager.unit) {
        // MONTH uses the distance in days between the first point and endDate plus one, capped at
        // 6. For example, the 1st to the 15th gives min(6, 15) = 6. YEAR uses endDate's month
        // number, so April gives 4.
        PeriodUnit.MONTH -> min(6, abs(chartPoints.first().date.dayOfMonth - periodManager.endDate.dayOfMonth) + 1)
        PeriodUnit.YEAR -> periodManager.endDate.monthValue
    }

    fun onPreviousPeriod() {
        action {
            // The period is shifted before fetchData runs, so the fetch reads the new start date
            // and unit.
            setState(CoachScreenLoading(true))
            periodManager.previousPeriod()
            fetchData()
        }
    }

    fun onNextPeriod() {
        action {
            setState(CoachScreenLoading(true))
            periodManager.nextPeriod()
            fetchData()
        }
    }

    fun onPeriodSelected() {
        action {
            setState(CoachScreenLoading(false))
            fetchData()
        }
    }

    fun onChartClicked(lineData: LinePoint) {
        action {
            // A tapped point is matched by exact x equality, and a tap with no match does nothing.
            // A match refetches, and the tapped point's amount and date fill the amount item.
            chartPoints
                .firstOrNull { it.lineData.x == lineData.x }
                ?.let { fetchData(selectedPoint = it) }
        }
    }

    /**
     * Wraps the float in Amount to reuse its formatting.
     */
    fun formatAmount(value: Float): String = Amount(value).formatted()

    /**
     * Launched through action. It uses endDate with isNotAvailable set to true, so the amount item
     * shows NO_VALUE and the EMPTY footer next to an error notice.
     */
    private fun setNotAvailableState() {
        action {
            setState(
                Result(
                    listOf(
                        createHeaderItem(),
                        createAmountItem(null, periodManager.endDate, true),
                        ChartState.NotAvailable(
                            StringResources.message(ThresholdLabels.ERROR),
                            IconResources.ICON_WARNING
                        )
                    )
                )
            )
        }
    }

    companion object
}
