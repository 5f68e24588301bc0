/*
 * Builds the rows of a summary screen that ranks categories for incomes or for expenses, depending
 * on the filter type given at construction. start, onStepBackward and onStepForward each run
 * inside action: they optionally move the period manager and set a Loading state, then call
 * loadSeries. loadSeries fetches data between the period manager's previous and current dates and
 * turns it into an ordered list of SummaryState rows. handleError, from ErrorHandler, publishes a
 * fallback list instead. The period manager is the shared state that decides the date range,
 * footer text and navigation flags.
 */
package fr.lantabex.pulsar.coach.ui.topcategories

import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccountDelegate
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.LocalDate
import java.util.Locale
import kotlinx.coroutines.rx3.await
import unnamed.AppConfiguration
import unnamed.CategoryIcons
import unnamed.ModelSource
import unnamed.DateFormats
import unnamed.ErrorHandler
import unnamed.Illustrations
import unnamed.Loading
import unnamed.PeriodManager
import unnamed.PieSliceData
import unnamed.R
import unnamed.ReportFilter
import unnamed.PainterCache
import unnamed.RowsResult2
import unnamed.StringResources
import unnamed.Message
import unnamed.SummaryState
import unnamed.TopCategoriesData
import unnamed.TransactionFilterType
import fr.lantabex.pulsar.coach.domain.usecase.topcategories.TopCategoriesUseCase
import unnamed.isAccountChoiceEnabled
import unnamed.CategoryItem

class TopCategoriesViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val topCategoriesUseCase: TopCategoriesUseCase,
    private val accountSelectionUseCase: AccountSelectionUseCase,
    private val periodManager: PeriodManager,
    private val resourceWrapper: PainterCache,
    private val topCategoriesType: TransactionFilterType
) : BaseViewModel(dispatcherProvider, Loading()), ErrorHandler {

    private val accountSelectionDelegate = PreferredAccountDelegate(accountSelectionUseCase)
    /**
     * One formatter shared by all percentage rows; formatPercentage changes its pattern on every
     * call. The French locale makes the decimal separator a comma.
     */
    private val amountFormat: DecimalFormat =
        NumberFormat.getNumberInstance(Locale.FRANCE) as DecimalFormat

    /**
     * Any filter type other than INCOMES is handled as expenses.
     */
    private fun isIncome() = topCategoriesType == TransactionFilterType.INCOMES

    override suspend fun getSelectedAccountLabel(): Message =
        accountSelectionDelegate.getPreferredAccountLabel()

    fun start(isReload: Boolean = false) {
        // Granularity is set before the coroutine starts, so loadSeries reads periods at this
        // granularity.
        periodManager.setGranularity(PeriodManager.Granularity.LONG)

        action {
            // A first start keeps the initial Loading state and only a reload sets Loading(false),
            // while period steps use Loading(true).
            if (isReload) {
                setState(Loading(false))
            }
            loadSeries()
        }
    }

    fun onStepBackward() {
        action {
            periodManager.previousPeriod()
            setState(Loading(true))
            loadSeries()
        }
    }

    fun onStepForward() {
        action {
            periodManager.nextPeriod()
            setState(Loading(true))
            loadSeries()
        }
    }

    /**
     * Rows are options, then a period row with the default amount and the relicat footer, then the
     * error message.
     */
    override suspend fun handleError(error: Throwable) {
        val mutableList = mutableListOf<SummaryState>()

        mutableList.add(getOptions())
        mutableList.add(
            buildSummaryItem(
                summaryData = null,
                currentDate = periodManager.getCurrentDate(),
                relicat = true
            )
        )
        mutableList.add(
            SummaryState.NotAvailableState(
                message = StringResources.fromRes(R.string.summary_api_ko),
                illustration = Illustrations.error
            )
        )
        setState(RowsResult2(mutableList))
    }

    private suspend fun loadSeries() {
        val currentDate = periodManager.getCurrentDate()
        // The previous date is the start of the range and the current date its end, both in
        // compact ISO form; the same strings are reused in each category's filter.
        val currentStringDate = currentDate.format(DateFormats.compactIsoDate)
        val previousStringDate =
            periodManager.getPreviousDate().format(DateFormats.compactIsoDate)
        // getSeries2 returns an RxJava 3 type, and await suspends until it yields one value.
        val summaryData = topCategoriesUseCase.getSeries2(
            previousStringDate,
            currentStringDate,
            isIncome()
        ).await()

        val resultAsRowItems =
            if (summaryData.categories.isNotEmpty()) {
                // Computed once so that pie slices and row percentages share the same denominator.
                val actualTotal = computeActualTotal(summaryData)

                mutableListOf<SummaryState>().apply {
                    add(getOptions())
                    add(
                        buildSummaryItem(
                            summaryData = summaryData,
                            currentDate = currentDate,
                            relicat = false
                        )
                    )
                    // Row order is options, period details, pie chart, then one row per category.
                    add(buildLegend(summaryData, actualTotal))

                    addAll(
                        buildCategoryItems(
                            summaryData = summaryData,
                            actualTotal = actualTotal,
                            dateFrom = previousStringDate,
                            dateTo = currentStringDate
                        )
                    )
                }
            } else {
                // With no categories, the period row gets null data, so its footer uses the
                // no-income or no-expenses text.
                mutableListOf<SummaryState>().apply {
                    add(getOptions())
                    add(
                        buildSummaryItem(
                            summaryData = null,
                            currentDate = currentDate,
                            relicat = false
                        )
                    )
                    add(
                        SummaryState.NotAvailableState(
                            message = StringResources.fromRes(R.string.summary_empty),
                            illustration = Illustrations.empty
                        )
                    )
                }
            }
        setState(RowsResult2(resultAsRowItems))
    }

    private suspend fun getOptions(): SummaryState.OptionsState {
        val selectedAccountLabel = getSelectedAccountLabel()
        val activePeriod = periodManager.getActivePeriod()
        val accountSelectionEnabled = configuration.isAccountChoiceEnabled()

        return SummaryState.OptionsState(
            selectedAccount = selectedAccountLabel,
            selectedPeriod = activePeriod,
            isAccountSelectionEnabled = accountSelectionEnabled
        )
    }

    /**
     * Sums only amounts whose sign matches the mode, using isPositive for incomes and isNegative
     * otherwise. For example, with expenses of -30, -70 and +10, the total is -100, so -30 gives a
     * ratio of 0.3 and +10 gives -0.1.
     */
    private fun computeActualTotal(summaryData: TopCategoriesData): Double =
        summaryData.categories
            .map { it.amount }
            .filter { if (isIncome()) it.isPositive() else it.isNegative() }
            .sumOf { it.amount }

    private fun buildCategoryItems(
        summaryData: TopCategoriesData,
        actualTotal: Double,
        dateFrom: String,
        dateTo: String
    ) =
        summaryData.categories.map {
            // This is a fraction, not a percent: 0.3 later prints as 30.
            val percentage = it.amount.amount / actualTotal
            val formattedPercentage = formatPercentage(percentage)
            // Tags the row with its category id and the fetched date range, attached as its
            // source.
            val filter = ReportFilter.CategoryFilter(
                categoryName = it.category.name,
                categoryIds = listOf(it.category.id),
                dateFrom = dateFrom,
                dateTo = dateTo
            )

            SummaryState.CategoryItem(
                label = it.category.name,
                amount = it.amount,
                rate = formattedPercentage,
                icon = CategoryIcons.iconFor(it.category, resourceWrapper),
                source = filter
            )
        }

    private fun buildLegend(
        summaryData: TopCategoriesData,
        actualTotal: Double
    ) =
        SummaryState.PieChartState(
            summaryData.categories.map {
                val iconResId = CategoryIcons.iconResId(it.category, resourceWrapper)
                // Negative ratios, from categories with the opposite sign, are clamped to a
                // zero-sized slice.
                PieSliceData(
                    value = (it.amount.amount / actualTotal).coerceAtLeast(0.0),
                    iconResId = iconResId,
                    icon = resourceWrapper.getPainter(iconResId)
                )
            }
        )

    private fun buildSummaryItem(
        summaryData: TopCategoriesData?,
        currentDate: LocalDate,
        relicat: Boolean
    ): SummaryState.PeriodDetailsState {
        // Falls back to the default value text when there is no data or no total amount.
        val totalAmountTx = summaryData?.totalAmount?.formatted()?.let { StringResources.fromText(it) }
            ?: StringResources.fromRes(R.string.summary_details_value_default)
        // Branch order matters: relicat wins even without data, then a missing total shows the
        // active period, and otherwise the current date is shown as day, month and year.
        val lastUpdateDateTx = when {
            relicat -> StringResources.fromRes(R.string.summary_details_date_relicat)
            summaryData?.totalAmount == null -> StringResources.fromRes(
                if (isIncome()) R.string.last_week_no_income_default_date
                else R.string.last_week_no_expenses_default_date,
                periodManager.getActivePeriod()
            )
            else -> StringResources.fromRes(
                if (isIncome()) R.string.last_week_income_default_date
                else R.string.last_week_expenses_default_date,
                currentDate.format(DateFormats.dayMonthYearCompact)
            )
        }

        // Navigation flags are read from the period manager each time a row is built, so they
        // follow the latest step.
        return SummaryState.PeriodDetailsState(
            amount = totalAmountTx,
            footer = lastUpdateDateTx,
            canStepForward = periodManager.isNextNavigationAvailable(),
            canStepBackward = periodManager.isPreviousNavigationAvailable()
        )
    }

    private fun formatPercentage(percentage: Double): Message {
        // Ratios below 0.001, which includes negative ones, get empty text instead of a
        // percentage.
        return if (percentage < 0.001) {
            StringResources.empty()
        } else {
            // The pattern must be applied just before format because the formatter is shared.
            amountFormat.applyPattern(pickFormatPattern(percentage))
            StringResources.fromRes(R.string.summary_percentage_format,
                amountFormat.format(percentage * 100))
        }
    }

    /**
     * Below 1%, one optional decimal is shown: 0.005 becomes 0.5, printed as "0,5". Otherwise
     * decimals are dropped: 0.2567 becomes 25.67, printed as "26".
     */
    private fun pickFormatPattern(percentage: Double): String =
        if (percentage < 0.01)
            "0.#"
        else
            "###"
}
