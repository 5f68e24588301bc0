/*
 * Builds the green coach actuality screen by comparing energy and transport spending for the
 * current month so far with the same days one year earlier. start resets the four running totals
 * and shows a loading state. loadSeries then fetches the previous-year series and then the current
 * one, and accumulateSeries folds both into the totals. getResultStates turns the year-over-year
 * differences into a list of items; any failure along the way becomes a ThrowableFailure state.
 * The totals are mutable fields shared across these steps, so every load has to begin from zeroed
 * values.
 */
package fr.lantabex.pulsar.greencoach.ui.actuality

import unnamed.hasFeature
import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccountDelegate
import fr.lantabex.pulsar.greencoach.R
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.domain.model.isClassicSynthesis
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.ui.utils.withIndefiniteArticle
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import unnamed.ActualitySource
import unnamed.AppConfiguration
import unnamed.ContentState
import unnamed.DefaultDispatcherProvider
import unnamed.EmptyMarker
import unnamed.EntryListResult
import unnamed.ListItem
import unnamed.Loading
import unnamed.ModelSource
import unnamed.DateFormats
import unnamed.HubFeature
import unnamed.Message
import unnamed.PeriodManager
import unnamed.SpendingCategoryGroup
import unnamed.StringResources
import unnamed.TitleLoader
import unnamed.SeriesRepository
import unnamed.TransactionSeries
import unnamed.UiResult
import unnamed.toDoubleOrZero

/**
 * The title comes from the preferred account delegate, and account supplies the feature flag and
 * synthesis mode that decide whether the ad item appears.
 */
class ActualityViewModel(
    private val delegate: PreferredAccountDelegate,
    private val periodManager: PeriodManager,
    private val account: AppConfiguration,
    private val seriesRepository: SeriesRepository,
    dispatcherProvider: ModelSource = DefaultDispatcherProvider(),
) : BaseViewModel(dispatcherProvider, EmptyMarker), TitleLoader {

    // The categories the actuality sums up: the energy ones, then the transport ones.
    private val seriesIds: List<Int> = SpendingCategoryGroup.ENERGY.categoryIds + SpendingCategoryGroup.TRANSPORT.categoryIds

    /**
     * Totals hold spending as positive numbers, because toSignedValue flips each amount's sign,
     * with one current and one previous-year total per group.
     */
    private var energyTotal = 0.0
    private var previousEnergyTotal = 0.0
    private var transportTotal = 0.0
    private var previousTransportTotal = 0.0

    /**
     * Both requests use the same category list with multiCategory set. Example: if
     * mostRecentAllowed is the 15th of a month, the current range runs from the 1st to the 15th,
     * and the previous range covers the same days a year earlier. LocalDate.minusYears turns a 29
     * February into 28 February.
     */
    private suspend fun loadSeries() {
        // Récupération des transactions sur la période et sur la même période de l'année précédente
        val previousSeries = seriesRepository.createSeriesSingle(
            from = getDateFrom().minusYears(1).format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            to = getDateTo().minusYears(1).format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            multiCategory = true,
            categoryIdList = seriesIds,
        ).await()

        val series = seriesRepository.createSeriesSingle(
            from = getDateFrom().format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            to = getDateTo().format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            multiCategory = true,
            categoryIdList = seriesIds,
        ).await()

        // accumulateSeries adds onto the existing totals, so this is correct only after
        // resetTotals.
        accumulateSeries(previousSeries, series)
    }

    override suspend fun loadTitle(): Message = delegate.getPreferredAccountLabel()

    /**
     * This can be called again to reload, and resetting first keeps sums from an earlier run out
     * of the new result.
     */
    fun start() {
        resetTotals()
        // Each shown amount is current minus previous-year spending. Example: transport 120.0 now
        // against 100.0 last year gives Amount(20.0), and 80.0 against 100.0 gives Amount(-20.0).
        actionWithErrorHandler(
            action = {
                setState(Loading())
                loadSeries()
                val transportExpenses = Amount(transportTotal - previousTransportTotal)
                val energyExpenses = Amount(energyTotal - previousEnergyTotal)
                setState(getResultStates(transportExpenses, energyExpenses))
            },
            onError = {
                setState(ContentState.ThrowableFailure(it))
            }
        )
    }

    private fun accumulateSeries(previousSeries: TransactionSeries, series: TransactionSeries) {
        // A null categorySeries adds nothing, so that total stays at zero.
        series.categorySeries?.forEach { transaction ->
            val value = transaction.amount?.amount.toSignedValue()
            // Energy is checked first, so an id listed in both groups is counted only as energy,
            // and ids in neither group are ignored.
            when {
                SpendingCategoryGroup.ENERGY.categoryIds.contains(transaction.category.id) -> energyTotal += value
                SpendingCategoryGroup.TRANSPORT.categoryIds.contains(transaction.category.id) -> transportTotal += value
                else -> {}
            }
        }
        previousSeries.categorySeries?.forEach { transaction ->
            val value = transaction.amount?.amount.toSignedValue()
            when {
                SpendingCategoryGroup.ENERGY.categoryIds.contains(transaction.category.id) -> previousEnergyTotal += value
                SpendingCategoryGroup.TRANSPORT.categoryIds.contains(transaction.category.id) -> previousTransportTotal += value
                else -> {}
            }
        }
    }

    private fun getDateFrom(): LocalDate {
        // The period starts on the first day of the month that contains mostRecentAllowed.
        return periodManager.mostRecentAllowed.withDayOfMonth(1)
    }

    private fun getDateTo(): LocalDate {
        return periodManager.mostRecentAllowed
    }

    /**
     * Items appear in this order: the options header with the title, then transport, then energy,
     * then the ad. listOfNotNull removes the ad slot when it evaluates to null. The month in both
     * texts comes from the end date.
     */
    private suspend fun getResultStates(transportExpenses: Amount, energyExpenses: Amount): UiResult {
        return EntryListResult(
            listOfNotNull(
                getOptions(),
                ListItem.ActualityItem(
                    title = R.string.greencoach_actuality_transport_title,
                    text = StringResources.format(
                        R.string.greencoach_actuality_expenses_description,
                        transportExpenses.formatted(inverse = true),
                        withIndefiniteArticle(getDateTo().format(DateFormats.FULL_MONTH))
                    ),
                    picto = R.drawable.ic_greencoach_transport,
                    source = ActualitySource(
                        categoriesIds = SpendingCategoryGroup.TRANSPORT.categoryIds,
                        label = R.string.greencoach_actuality_transport_link,
                        action = "coachgreen_application_Pageload_coachgreen_decarbonermobilite_mesdepensestransports"
                    ),
                    hasTrailingPicto = true,
                ),
                ListItem.ActualityItem(
                    title = R.string.greencoach_actuality_energy_title,
                    text = StringResources.format(
                        R.string.greencoach_actuality_expenses_description,
                        energyExpenses.formatted(inverse = true),
                        withIndefiniteArticle(getDateTo().format(DateFormats.FULL_MONTH))
                    ),
                    picto = R.drawable.ic_greencoach_energy,
                    source = ActualitySource(
                        categoriesIds = SpendingCategoryGroup.ENERGY.categoryIds,
                        label = R.string.greencoach_actuality_energy_link,
                        action = "coachgreen_application_Pageload_coachgreen_logement_mesdepensesenergie"
                    ),
                    hasTrailingPicto = true,
                ),
                if (account.hasFeature(HubFeature.PAPERNEST_ENABLED) && !account.isClassicSynthesis) ListItem.AdItem(
                    image = R.drawable.ic_greencoach_ad,
                    title = R.string.greencoach_actuality_ad_title,
                    description = R.string.greencoach_actuality_ad_subtitle,
                    clickableText = R.string.greencoach_actuality_ad_content,
                ) else null,
            )
        )
    }

    /**
     * This calls loadTitle a second time, so the header text comes from the delegate at the moment
     * the result is built.
     */
    private suspend fun getOptions(): ListItem.Options {
        return ListItem.Options(loadTitle())
    }

    // Les dépenses sont négatives : on inverse le signe, null compte pour zéro
    private fun Double?.toSignedValue() = (this?.times(MULTIPLICATION_TO_POSITIVE_VALUE)).toDoubleOrZero()

    /**
     * Zeroes all four accumulators. Each start has to call it before loading.
     */
    private fun resetTotals() {
        energyTotal = 0.0
        previousEnergyTotal = 0.0
        transportTotal = 0.0
        previousTransportTotal = 0.0
    }

    companion object {
        /**
         * Expenses arrive as negative amounts, so multiplying by this value turns -42.5 into 42.5
         * of spending. A positive amount, such as a refund, becomes negative and lowers the total.
         */
        private const val MULTIPLICATION_TO_POSITIVE_VALUE = -1
    }
}
