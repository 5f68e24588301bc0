/*
 * Builds the state of an expenses screen whose bar chart compares each of three consecutive months
 * with the same month one year earlier. start() moves the selected date to the end of its month
 * and calls computePeriods, which picks the three month ranges and sets the dateFrom..dateTo
 * window. getTransactionsData then loads each range into parallel lists at positions 0 to 2, and
 * updateChart turns the selected position into the list of screen items. Stepping forward or
 * backward only redraws while the period stays inside the window; otherwise the window shifts by
 * one month and the three months are loaded again.
 */
package fr.lantabex.pulsar.greencoach.ui.myexpenses

import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccountDelegate
import fr.lantabex.pulsar.greencoach.ui.myexpenses.adapters.ExpensesScreenState
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.amount.isZero
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import kotlinx.coroutines.rx3.await
import timber.log.Timber
import unnamed.AllExpensesSource
import unnamed.AmountFormatter
import unnamed.AppConfiguration
import unnamed.ContentState
import unnamed.DefaultDispatcherProvider
import unnamed.DateFormats
import unnamed.EnergyResult
import unnamed.ExpensesContract
import unnamed.ModelSource
import unnamed.NoopHandler
import unnamed.PeriodManager
import unnamed.PluralResources
import unnamed.PositionSample
import unnamed.SeriesRepository
import unnamed.StringResources
import unnamed.AllOperationSource
import unnamed.isAccountChoiceEnabled
import unnamed.isNullOrZero
import unnamed.isSameMonth
import unnamed.isSameYear
import unnamed.isZero
import unnamed.orZero
import unnamed.StringResources.fromText as plainText
import unnamed.StringResources.plural as pluralText
import unnamed.StringResources.fromRes as resourceText
import unnamed.toDoubleOrZero

/**
 * The constructor values are stored and used as they are; monthList and displayMode are passed
 * unchanged to every series request and to the screen items that carry them.
 */
internal class MyExpensesViewModel(
    private val application: AppConfiguration,
    private val periodManager: PeriodManager,
    private val monthList: ArrayList<Int>,
    private val displayMode: Int,
    private val loadingDelegate: PreferredAccountDelegate,
    private val seriesRepository: SeriesRepository,
    dispatcherProvider: ModelSource = DefaultDispatcherProvider(),
) : BaseViewModel(dispatcherProvider, ContentState.Loading),
    ExpensesContract {

    /**
     * Upper end of the charted window; it is unset until computePeriods runs without goBack, so
     * reading it before start() (for example from onBarClicked) throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dateTo: LocalDate
    /**
     * Lower end of the charted window, usually the first day of the first charted month; it is set
     * together with dateTo.
     */
    private lateinit var dateFrom: LocalDate

    /**
     * Spending per chart position, stored as positive values; position 0 is the oldest month
     * shown.
     */
    private val currentExpenses = mutableListOf<Double>()
    /**
     * Spending for the same month one year earlier, at the same positions as currentExpenses.
     */
    private val previousYearExpenses = mutableListOf<Double>()

    // Epoch day of the middle of each charted month
    private val months = mutableListOf<Int>()
    /**
     * Summed transaction counts per chart position for the charted month; the next list holds the
     * counts for the year-earlier month.
     */
    private val transactionCounts = mutableListOf<Int>()
    private val previousTransactionCounts = mutableListOf<Int>()

    /**
     * Reads positions 0 to 2 of the three parallel lists, so every list must hold at least three
     * entries or this throws IndexOutOfBoundsException.
     */
    private fun getChartData(): List<PositionSample> {
        return listOf(
            PositionSample(
                months[0],
                currentExpenses[0],
                previousYearExpenses[0]
            ),
            PositionSample(
                months[1],
                currentExpenses[1],
                previousYearExpenses[1]
            ),
            PositionSample(
                months[2],
                currentExpenses[2],
                previousYearExpenses[2]
            )
        )
    }

    /**
     * Compares only the month, not the year, with the window ends; for example, with a window of
     * January to March, March gives 2, January gives 0 and February, or any other month, gives 1.
     */
    private fun getSelectedMonth(): Int {
        val date = periodManager.selectedDate.month

        return when {
            date == dateTo.month -> 2
            date == dateFrom.month -> 0
            else -> 1
        }
    }

    // Returns the three month ranges shown on the chart and, unless going back, moves the displayed period
    private fun computePeriods(
        currentDate: LocalDate,
        endCurrentMonth: LocalDate,
        goBack: Boolean = false
    ): List<Pair<LocalDate, LocalDate>> {
        // With goBack the three bars always end at currentDate's month and the window fields are
        // left alone; for example, if currentDate is in May, the bars are March, April and May.
        return if (goBack) {
            val m1 = currentDate.minusMonths(1).withDayOfMonth(FIRST_DAY_OF_MONTH)
            val m2 = currentDate.minusMonths(2).withDayOfMonth(FIRST_DAY_OF_MONTH)
            listOf(
                m2 to m2.withDayOfMonth(m2.lengthOfMonth()),
                m1 to m1.withDayOfMonth(m1.lengthOfMonth()),
                currentDate to endCurrentMonth
            )
        } else if (currentDate.isSameMonth(periodManager.oldestDateAllowed) &&
            currentDate.isSameYear(periodManager.oldestDateAllowed)
        ) {
            // When currentDate falls in the oldest allowed month there are no earlier months to
            // show, so it becomes the first bar and the window runs two months forward.
            dateFrom = periodManager.selectedDate.withDayOfMonth(FIRST_DAY_OF_MONTH)
            dateTo = currentDate.plusMonths(2)

            val m1 = currentDate.plusMonths(1).withDayOfMonth(FIRST_DAY_OF_MONTH)
            val m2 = currentDate.plusMonths(2).withDayOfMonth(FIRST_DAY_OF_MONTH)
            listOf(
                currentDate to endCurrentMonth,
                m1 to m1.withDayOfMonth(m1.lengthOfMonth()),
                m2 to m2.withDayOfMonth(m2.lengthOfMonth())
            )
        } else if (currentDate.isSameMonth(periodManager.oldestDateAllowed.plusMonths(1)) &&
            currentDate.isSameYear(periodManager.oldestDateAllowed.plusMonths(1))
        ) {
            // One month after the oldest allowed month, the current month is drawn as the middle
            // bar, with one month on each side.
            val from = periodManager.selectedDate.minusMonths(1).withDayOfMonth(FIRST_DAY_OF_MONTH)
            val to = periodManager.selectedDate.plusMonths(1)
            dateFrom = from
            dateTo = to

            val m1 = currentDate.minusMonths(1).withDayOfMonth(FIRST_DAY_OF_MONTH)
            val m2 = currentDate.plusMonths(1).withDayOfMonth(FIRST_DAY_OF_MONTH)
            listOf(
                m1 to m1.withDayOfMonth(m1.lengthOfMonth()),
                currentDate to endCurrentMonth,
                m2 to m2.withDayOfMonth(m2.lengthOfMonth())
            )
        } else {
            // Usual case: the current month is the last bar, and the window starts on the first
            // day of the month two months before it.
            dateTo = periodManager.selectedDate
            dateFrom = endCurrentMonth.minusMonths(2).withDayOfMonth(FIRST_DAY_OF_MONTH)

            val m1 = currentDate.minusMonths(1).withDayOfMonth(FIRST_DAY_OF_MONTH)
            val m2 = currentDate.minusMonths(2).withDayOfMonth(FIRST_DAY_OF_MONTH)
            listOf(
                m2 to m2.withDayOfMonth(m2.lengthOfMonth()),
                m1 to m1.withDayOfMonth(m1.lengthOfMonth()),
                currentDate to endCurrentMonth
            )
        }
    }

    private fun getDateOfPreviousPeriod(date: LocalDate): LocalDate {
        // Dates earlier than the long historical depth before the most recent date are raised to
        // that limit, so year-earlier requests and labels never go further back.
        val from = periodManager.mostRecentDate.minusMonths(PeriodManager.HistoricalDepth.LONG.months.toLong())
        return maxOf(date, from)
    }

    /**
     * Percentage change from last year; for example, 150 against 100 gives (150 - 100) / 100 * 100
     * = 50. Both zero gives 0, only current zero gives -100, and only last year zero gives 100,
     * which avoids dividing by zero.
     */
    private fun getPeriodsChange(expenses: Double, lastYearExpenses: Double): Double {
        return if (expenses != 0.0 || lastYearExpenses != 0.0) {
            when {
                expenses == 0.0 -> -100.0
                lastYearExpenses == 0.0 -> 100.0
                else -> (expenses - lastYearExpenses) / lastYearExpenses * 100
            }
        } else
            0.0
    }

    private fun isTodayInPeriod(): Boolean {
        // The range check includes both ends; stepping calls this to decide whether the new period
        // can be shown from the months already loaded.
        return periodManager.firstDayOfPeriod in dateFrom..dateTo
    }

    /**
     * Expenses are kept positive in the lists, so they are turned back into negative amounts
     * before being formatted for display.
     */
    private fun negateAmount(amount: Amount) = Amount(amount.amount * -1)

    private suspend fun updateChart() {

        // Every list read below uses this position, so the selected date must lie in one of the
        // three charted months.
        val selectedMonth = getSelectedMonth()
        val chartData = getChartData()
        val selectedDate = periodManager.firstDayOfPeriod
        val lastDayOfPeriod = periodManager.lastDayOfPeriod

        // The order of this list sets the order of items on screen: options, period summary, bar
        // chart, title, description, current and year-earlier operation cards, then the yearly
        // comparison.
        val result = listOf(
            getOptions(),
            run {
                // For example, 80 spent now against 100 a year earlier gives -20, which
                // getPeriodItem shows under the decreased title.
                val cat = currentExpenses[selectedMonth]
                val previous = previousYearExpenses[selectedMonth]
                val value = cat - previous
                getPeriodItem(Amount(value))
            },
            ExpensesScreenState.BarChartState(chartData, selectedMonth),
            ExpensesScreenState.TextTitleItem(StringResources.myExpensesTitle, displayMode),
            ExpensesScreenState.TextItem(StringResources.myExpensesDescription, displayMode),
            run {
                // Get current operations
                val arrows =
                    if (Amount(currentExpenses[selectedMonth]).isZero())
                        // A zero amount shows the no-expenses text instead of a formatted amount.
                        resourceText(StringResources.noExpenses)
                    else
                        plainText(
                            negateAmount(Amount(currentExpenses[selectedMonth])).formatted(
                                withArrows = true
                            )
                        )
                // The card is labelled with the first day of the period, while the request range
                // below runs from that day to the last day of the period.
                val currentStartDate = selectedDate.format(DateFormats.FULL_MONTH_YEAR)
                val transaction =
                    if (transactionCounts[selectedMonth].isZero())
                        resourceText(StringResources.noTransactions)
                    else pluralText(
                        PluralResources.transactionsCount,
                        transactionCounts[selectedMonth],
                        transactionCounts[selectedMonth].toString()
                    )

                ExpensesScreenState.AllOperations(
                    amount = arrows,
                    date = currentStartDate,
                    numberOfTransactions = transaction,
                    allOperationSource = AllOperationSource(
                        displayMode,
                        monthList,
                        selectedDate.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
                        lastDayOfPeriod.format(
                            DateFormats.YEAR_MONTH_DAY_WITH_DASHES
                        ),
                        "coachgreen_application_Pageload_coachgreen_decarbonermobilite_detailsmesdepensestransports"
                    )
                )
            },
            run {

                // Same construction as the current card, but from the year-earlier list.
                val arrows =
                    if (Amount(previousYearExpenses[selectedMonth]).isZero())
                        resourceText(StringResources.noExpenses)
                    else
                        plainText(
                            negateAmount(Amount(previousYearExpenses[selectedMonth])).formatted(
                                withArrows = true
                            )
                        )

                // The year-earlier start is clamped by getDateOfPreviousPeriod, so the label and
                // the request range below match the data that can be loaded.
                val lastYearStartDate =
                    getDateOfPreviousPeriod(
                        selectedDate.minusYears(1)
                    ).format(DateFormats.FULL_MONTH_YEAR)

                val transaction =
                    if (previousTransactionCounts[selectedMonth].isZero())
                        resourceText(StringResources.noTransactions)
                    else pluralText(
                        PluralResources.transactionsCount,
                        previousTransactionCounts[selectedMonth],
                        previousTransactionCounts[selectedMonth].toString()
                    )

                ExpensesScreenState.AllOperations(
                    amount = arrows,
                    date = lastYearStartDate,
                    numberOfTransactions = transaction,
                    allOperationSource = AllOperationSource(
                        displayMode,
                        monthList,
                        getDateOfPreviousPeriod(
                            selectedDate.minusYears(1)
                        ).format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
                        getDateOfPreviousPeriod(lastDayOfPeriod.minusYears(1)).format(
                            DateFormats.YEAR_MONTH_DAY_WITH_DASHES
                        ),
                        "coachgreen_application_Pageload_coachgreen_decarbonermobilite_detailsmesdepensestransports"
                    )
                )
            },
            run {

                // Only the year is used, taken from the clamped year-earlier date, so it can be
                // later than one year before the selected year.
                val previousYearOfPreviousDate =
                    getDateOfPreviousPeriod(selectedDate.minusYears(1)).run { "$year" }
                val currentYear = "${selectedDate.year}"

                ExpensesScreenState.AllExpenses(
                    dateFrom = previousYearOfPreviousDate,
                    dateTo = currentYear,
                    amount = resourceText(
                        StringResources.expensesEvolution,
                        AmountFormatter.format(
                            getPeriodsChange(
                                currentExpenses[selectedMonth],
                                previousYearExpenses[selectedMonth]
                            )
                        )
                    ),
                    allExpensesSource = AllExpensesSource(
                        resourceText(
                            StringResources.expensesComparisonInfo,
                            getDateOfPreviousPeriod(
                                selectedDate.minusYears(1)
                            ).run { "$year" },
                            selectedDate.run { "$year" }
                        ),
                        "coachgreen_application_Pageload_coachgreen_decarbonermobilite_informationsmesdepensestransports"
                    )
                )
            }
        )

        // All items are published together in one state, replacing the loading state.
        setState(EnergyResult(result))
    }

    /**
     * Suspends because the header title is loaded through the preferred account delegate.
     */
    private suspend fun getOptions() = ExpensesScreenState.OptionsState(
        loadHeaderTitle(),
        periodManager.periodLabel,
        application.isAccountChoiceEnabled()
    )

    private fun getPeriodItem(data: Amount): ExpensesScreenState.PeriodDetails {
        // A change of exactly zero also uses the decreased title, because the test is less than or
        // equal.
        val titleId =
            if (data.amount <= 0.0) StringResources.expensesDecreasedTitle else StringResources.expensesIncreasedTitle
        val text = plainText(data.formattedWithoutCurrency())
        val dateTitle = resourceText(
            StringResources.periodDateTitle,
            periodManager.selectedDate.format(DateFormats.MONTH_YEAR)
        )

        // The step flags come from periodManager and are read after any step has been applied.
        return ExpensesScreenState.PeriodDetails(
            resourceText(titleId),
            text,
            dateTitle,
            periodManager.canStepBackward,
            periodManager.canStepForward
        )
    }

    // Loads the month and the same month one year earlier, and stores them at the given chart position
    private suspend fun getTransactionsData(
        dateFrom: LocalDate,
        dateTo: LocalDate,
        index: Int
    ) {
        // The two requests are awaited one after the other, so the year-earlier series is only
        // requested after the current one returns.
        val currentSeries = seriesRepository.getSeries(
            dateFrom.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            dateTo.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            true,
            monthList,
        ).await()

        val previousSeries = seriesRepository.getSeries(
            dateFrom.minusYears(1).format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            dateTo.minusYears(1).format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            true,
            monthList,
        ).await()

        var transactionsCount = 0
        var previousTransactionsCount = 0
        // Missing item lists add nothing, and a missing count on an item counts as zero through
        // orZero.
        currentSeries.items?.forEach { transactionsCount += it.transactionCount.orZero() }
        previousSeries.items?.forEach { previousTransactionsCount += it.transactionCount.orZero() }

        // add(index, ...) inserts rather than replaces, so entries from an earlier load move to
        // later positions and only the first three positions are read by getChartData.
        months.add(index, dateFrom.withDayOfMonth(15).toEpochDay().toInt())
        // Expenses are stored as positive values
        currentExpenses.add(index, currentSeries.total?.let { it.amount * -1 }.toDoubleOrZero())
        // Totals are negated so that spending, returned as negative amounts, is stored as a
        // positive number.
        previousYearExpenses.add(index, previousSeries.total?.let { it.amount * -1 }.toDoubleOrZero())
        transactionCounts.add(index, transactionsCount)
        previousTransactionCounts.add(index, previousTransactionsCount)
    }

    /**
     * Errors while loading set the no-op state and are logged instead of being rethrown.
     */
    fun start() {
        actionWithErrorHandler(
            {
                // The selected date is moved to the last day of its month before the periods are
                // computed, so window checks and bar choice use month ends.
                periodManager.selectedDate =
                    periodManager.selectedDate.with(TemporalAdjusters.lastDayOfMonth())

                // mapIndexed is inline here, so the three loads run one after the other in bar
                // order inside the coroutine.
                computePeriods(periodManager.firstDayOfPeriod, periodManager.lastDayOfPeriod)
                    .mapIndexed { index, (from, to) ->
                        getTransactionsData(from, to, index)
                    }

                updateChart()
            },
            { exception ->
                setState(NoopHandler)
                Timber.e(exception)
            }
        )
    }

    /**
     * Only when the new period falls outside the loaded window does the screen go back to loading
     * and fetch data again.
     */
    fun onStepForward() {
        actionWithErrorHandler(
            {
                // The period is stepped before the window check, so isTodayInPeriod sees the new
                // period.
                periodManager.stepForward()

                if (isTodayInPeriod()) {
                    updateChart()
                } else {
                    setState(ContentState.Loading)

                    // The window moves forward by one month; computePeriods with goBack then loads
                    // the three months ending at the new dateTo month, and the last bar ends on
                    // the period's last day.
                    dateTo = dateTo.plusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
                    dateFrom = dateFrom.plusMonths(1)

                    // load new chart data
                    computePeriods(dateTo.withDayOfMonth(FIRST_DAY_OF_MONTH), periodManager.lastDayOfPeriod, true)
                        .mapIndexed { index, (from, to) ->
                            getTransactionsData(from, to, index)
                        }

                    updateChart()
                }
            },
            { exception ->
                setState(NoopHandler)
                Timber.e(exception)
            }
        )
    }

    fun onStepBackward() {
        actionWithErrorHandler(
            {
                periodManager.stepBackward()

                if (isTodayInPeriod()) {
                    updateChart()
                } else {
                    setState(ContentState.Loading)

                    // The window moves back by one month; here the last bar ends on dateTo instead
                    // of the period's last day.
                    dateTo = dateTo.minusMonths(1).with(TemporalAdjusters.lastDayOfMonth())
                    dateFrom = dateFrom.minusMonths(1)

                    // load new chart data
                    computePeriods(dateTo.withDayOfMonth(FIRST_DAY_OF_MONTH), dateTo, true)
                        .mapIndexed { index, (from, to) ->
                            getTransactionsData(from, to, index)
                        }

                    updateChart()
                }
            },
            { exception ->
                setState(NoopHandler)
                Timber.e(exception)
            }
        )
    }

    /**
     * Any other index leaves the selected date unchanged and only redraws; this path has no error
     * handler of its own.
     */
    fun onBarClicked(index: Int) {
        action {
            when (index) {
                0 -> periodManager.selectedDate = dateFrom
                // The middle bar is found from dateTo, so it is the month before the window's last
                // month.
                1 -> periodManager.selectedDate = dateTo.minusMonths(1)
                2 -> periodManager.selectedDate = dateTo
            }

            updateChart()
        }
    }

    fun refresh() {
        // The loading state is set before start() reloads everything, including the window.
        action { setState(ContentState.Loading) }
        start()
    }

    /**
     * Switching to the short depth also moves the selection to the most recent date, then start()
     * reloads the window around it.
     */
    fun resetToShortPeriod() {

        periodManager.historicalDepth = PeriodManager.HistoricalDepth.SHORT
        periodManager.selectedDate = periodManager.mostRecentDate
        start()
    }

    /**
     * The header title is the preferred account label returned by the delegate.
     */
    override suspend fun loadHeaderTitle() = loadingDelegate.getPreferredAccountLabel()

    companion object {
        // Passed to withDayOfMonth to move any date to the start of its month.
        private const val FIRST_DAY_OF_MONTH = 1
    }
}
