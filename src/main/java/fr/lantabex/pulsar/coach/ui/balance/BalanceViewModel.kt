/*
 * Drives the balance screen. Each load takes the selected period from the period manager, builds a
 * window of neighbouring periods around it, fetches a synthesis for each period and turns the
 * selected one into display rows passed to setState. selectedIndex is shared state: monthPeriods
 * or yearPeriods set it while building the window, and loadBalance, the chart builder and the axis
 * label formatters read it afterwards. The window must therefore be built before any of those run.
 * Navigation methods move the period manager before reloading, and failures reach handleError,
 * which shows an error row.
 */
package fr.lantabex.pulsar.coach.ui.balance

import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import fr.lantabex.pulsar.coach.domain.usecase.SynthesisUseCase
import fr.lantabex.pulsar.coach.ui.balance.adapter.BalanceState
import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccountDelegate
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import kotlinx.coroutines.rx3.await
import java.time.LocalDate
import kotlin.math.absoluteValue
import unnamed.AccountLabelLoader
import unnamed.Message
import unnamed.AppConfiguration
import unnamed.ColoredAmount
import unnamed.DateFormats
import unnamed.CoachScreenLoading
import unnamed.ModelSource
import unnamed.PeriodManager
import unnamed.PeriodUnit
import unnamed.Pictos
import unnamed.PositionSample
import unnamed.RowsResult3
import unnamed.StringResources
import unnamed.SummaryState2
import unnamed.ThresholdLabels
import unnamed.formatLabel
import unnamed.StringResources.fromRes
import unnamed.StringResources.fromString
import unnamed.isAccountChoiceEnabled

/**
 * View model whose state is either a loading marker or a RowsResult3 list of BalanceState rows. It
 * also serves as the AccountLabelLoader for the account option row.
 */
internal class BalanceViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val balanceUseCase: SynthesisUseCase,
    private val accountSelectionUseCase: AccountSelectionUseCase,
    private val periodManager: PeriodManager
) : BaseViewModel(dispatcherProvider, CoachScreenLoading()), AccountLabelLoader {
    /**
     * Supplies the preferred account label shown in the options row on every load and on error.
     */
    private val accountSelectionDelegate = PreferredAccountDelegate(accountSelectionUseCase)

    // Position of the selected period among the periods shown in the chart
    private var selectedIndex: Int = 2

    /**
     * The period style is set synchronously before the action starts, so the period labels built
     * during the load already use the long style.
     */
    fun start(isReload: Boolean = false) {
        periodManager.setStyle(PeriodManager.Style.LONG)

        action {
            // A reload first publishes a loading state, while the first start does not. The flag
            // passed for reloads differs from the one the step methods pass.
            if (isReload) setState(CoachScreenLoading(false))
            loadBalance()
        }
    }

    fun onStepBackward() {
        action {
            // The period moves before loading begins, so loadBalance reads the new start and end
            // dates.
            periodManager.stepBackward()
            setState(CoachScreenLoading(true))
            loadBalance()
        }
    }

    fun onStepForward() {
        action {
            periodManager.stepForward()
            setState(CoachScreenLoading(true))
            loadBalance()
        }
    }

    /**
     * Turns a chart x position into an axis label for the active period unit.
     */
    fun formatPeriodLabel(value: Float): String = when (periodManager.unit) {
        PeriodUnit.MONTH -> formatMonthLabel(value)
        PeriodUnit.YEAR -> formatYearLabel(value)
    }

    /**
     * Replaces the screen with the options row, a header and an error row. Passing null data with
     * isLoading true makes the header show the loading title and the empty amount placeholder.
     */
    override suspend fun handleError(error: Throwable) {
        val data = RowsResult3(
            rows = listOf(
                getOptions(),
                buildHeader(null, periodManager.selectedDate, periodManager.endDate, true),
                BalanceState.NotAvailable(fromRes(ThresholdLabels.NOT_AVAILABLE_HANDLING), Pictos.ERROR)
            )
        )
        setState(data)
    }

    private fun formatMonthLabel(value: Float): String {
        // The x value is offset from selectedIndex to get months relative to the selected period.
        // For example, with selectedIndex 2, x 0 is two months earlier. The cast with toLong
        // truncates, so 0.5 gives -1.5, which becomes -1.
        val date = periodManager.selectedDate
            .plusMonths((value - selectedIndex).toLong())
            .format(DateFormats.FULL_MONTH_YEAR)
        return date.formatLabel()
    }

    private fun formatYearLabel(value: Float): String {
        // Uses the same offset rule as the month labels. With selectedIndex 1, x 0 is the year
        // before the selected one.
        val year = periodManager.selectedDate
            .plusYears((value - selectedIndex).toLong())
            .year
        return year.toString()
    }

    private fun buildChartData(data: List<SummaryState2>): BalanceState.Chart {
        // A non-data summary becomes an empty SummaryStateData, so the chart keeps exactly one
        // point per fetched period and selectedIndex still points at the right bar.
        val normalized = data.map {
            when (it) {
                is SummaryState2.SummaryStateData -> it
                else -> SummaryState2.SummaryStateData()
            }
        }
        // Expense and income are plotted as absolute values, so negative amounts are drawn as
        // positive bar heights.
        val points = normalized.mapIndexed { index, summary ->
            PositionSample(
                index = index,
                expense = summary.expenses.amount.absoluteValue,
                income = summary.incomes.amount.absoluteValue
            )
        }
        return BalanceState.Chart(points, selectedIndex)
    }

    private fun periodsFor(start: LocalDate, end: LocalDate): List<Pair<LocalDate, LocalDate>> = when (periodManager.unit) {
        PeriodUnit.MONTH -> monthPeriods(start, end)
        PeriodUnit.YEAR -> yearPeriods(start, end)
    }

    private fun monthPeriods(start: LocalDate, end: LocalDate): List<Pair<LocalDate, LocalDate>> {
        // Chooses where the selected month sits in a window of three months. It is last when its
        // end is today, in the middle when it starts on the first day of last month, and first
        // otherwise. The result is stored for loadBalance and the label formatters.
        selectedIndex = when {
            periodManager.today == end -> 2
            periodManager.today.minusMonths(1).withDayOfMonth(1) == start -> 1
            else -> 0
        }

        return when (selectedIndex) {
            0 -> {
                val nextStart = start.plusMonths(1).withDayOfMonth(1)
                val followingStart = start.plusMonths(2).withDayOfMonth(1)
                listOf(
                    start to end,
                    nextStart to nextStart.withDayOfMonth(nextStart.lengthOfMonth()),
                    followingStart to followingStart.withDayOfMonth(followingStart.lengthOfMonth()).coerceAtMost(periodManager.today)
                )
            }

            1 -> {
                val previousStart = start.minusMonths(1).withDayOfMonth(1)
                val nextStart = start.plusMonths(1).withDayOfMonth(1)
                listOf(
                    previousStart to previousStart.withDayOfMonth(previousStart.lengthOfMonth()),
                    start to end,
                    nextStart to nextStart.withDayOfMonth(nextStart.lengthOfMonth()).coerceAtMost(periodManager.today)
                )
            }

            else -> {
                val previousStart = start.minusMonths(1).withDayOfMonth(1)
                val twoMonthsAgo = start.minusMonths(2).withDayOfMonth(1)
                listOf(
                    twoMonthsAgo to twoMonthsAgo.withDayOfMonth(twoMonthsAgo.lengthOfMonth()),
                    previousStart to previousStart.withDayOfMonth(previousStart.lengthOfMonth()),
                    start to end
                )
            }
        }
    }

    private fun yearPeriods(start: LocalDate, end: LocalDate): List<Pair<LocalDate, LocalDate>> {
        // Year windows hold two periods. The selected year is last when it ends today and first
        // otherwise.
        selectedIndex = if (end == periodManager.today) 1 else 0
        return if (selectedIndex == 1) {
            val previousStart = start.minusYears(1).withDayOfYear(1)
            listOf(
                previousStart.coerceAtLeast(periodManager.minDate) to previousStart.withDayOfYear(previousStart.lengthOfYear()),
                start to end
            )
        } else {
            val nextStart = start.plusYears(1).withDayOfYear(1)
            listOf(
                start to end,
                nextStart to nextStart.withDayOfYear(nextStart.lengthOfYear()).coerceAtMost(periodManager.today)
            )
        }
    }

    private fun buildHeader(
        data: SummaryState2.SummaryStateData?,
        start: LocalDate,
        end: LocalDate,
        isLoading: Boolean = false
    ): BalanceState.PeriodDetails {
        // A missing summary shows the empty amount placeholder instead of a formatted balance.
        val balanceValue = data?.balance?.formatted()?.let(::fromString)
            ?: fromRes(ThresholdLabels.EMPTY_AMOUNT)
        // The loading title takes precedence over everything. Without data, the title carries only
        // the period label. Otherwise it shows the start and end dates.
        val title = when {
            isLoading -> fromRes(ThresholdLabels.LOADING_PERIOD)
            data == null -> fromRes(ThresholdLabels.NO_ACCOUNT_PERIOD, periodManager.periodLabel)
            else -> fromRes(
                ThresholdLabels.PERIOD_FORMAT,
                start.format(DateFormats.dayMonthNameYear),
                end.format(DateFormats.dayMonthNameYear)
            )
        }
        // The step flags come from the period manager on each build, so the navigation arrows
        // follow the current period.
        return BalanceState.PeriodDetails(balanceValue, title, periodManager.canStepBackward, periodManager.canStepForward)
    }

    private suspend fun getOptions(): BalanceState.Options {
        val label = loadAccountOptions()
        return BalanceState.Options(label, periodManager.periodLabel, configuration.isAccountChoiceEnabled())
    }

    override suspend fun loadAccountOptions(): Message = accountSelectionDelegate.getPreferredAccountLabel()

    private suspend fun loadBalance() {
        val start = periodManager.startDate
        val end = periodManager.endDate
        val periods = periodsFor(start, end)
        // Each synthesis is awaited in turn, so the periods are fetched one after another, in
        // window order. A failure propagates to handleError.
        val stats = periods.map { (startPeriod, endPeriod) ->
            balanceUseCase.getSynthesis(
                startPeriod.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
                endPeriod.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES)
            ).await()
        }
        // This must run after periodsFor, because that call sets selectedIndex to the position of
        // the selected period in stats.
        val data = stats[selectedIndex] as? SummaryState2.SummaryStateData

        // If the selected period has no data, the chart, totals and navigation rows are dropped,
        // even when neighbouring periods have data.
        val rows = if (data == null) {
            listOf(
                getOptions(),
                buildHeader(null, start, end),
                BalanceState.NotAvailable(fromRes(ThresholdLabels.NOT_AVAILABLE), Pictos.NOT_AVAILABLE)
            )
        } else {
            listOf(
                getOptions(),
                buildHeader(data, start, end),
                buildChartData(stats),
                BalanceState.Section(fromRes(ThresholdLabels.TOTAL_BALANCE)),
                BalanceState.Info(fromRes(ThresholdLabels.INCOME_LABEL), ColoredAmount(data.incomes, isColored = true)),
                BalanceState.Info(fromRes(ThresholdLabels.EXPENSE_LABEL), ColoredAmount(data.expenses, isColored = true)),
                BalanceState.Nav(
                    text = fromRes(ThresholdLabels.INCOME_NAV),
                    labelResId = Pictos.INCOME,
                    isIncome = true,
                    dateFrom = start.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
                    dateTo = end.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES)
                ),
                BalanceState.Nav(
                    text = fromRes(ThresholdLabels.EXPENSE_NAV),
                    labelResId = Pictos.EXPENSE,
                    isIncome = false,
                    dateFrom = start.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
                    dateTo = end.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES)
                )
            )
        }

        setState(RowsResult3(rows = rows))
    }
}
