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
import unnamed.ActualityItem
import unnamed.ActualitySource
import unnamed.AppConfiguration
import unnamed.ContentError
import unnamed.ContentLoading
import unnamed.ContentResult
import unnamed.ContentState
import unnamed.DateFormats
import unnamed.HubFeature
import unnamed.Message
import unnamed.Period2
import unnamed.SpendingCategoryGroup
import unnamed.StringResources
import unnamed.TitleLoader
import unnamed.TransactionSeries
import unnamed.createSeriesSingle
import unnamed.orZero

class ActualityViewModel protected constructor() : BaseViewModel(null, null), TitleLoader {

    private lateinit var delegate: PreferredAccountDelegate
    private lateinit var periodManager: Period2
    private lateinit var account: AppConfiguration
    private lateinit var seriesIds: List<Int>

    private var energyTotal = 0.0
    private var previousEnergyTotal = 0.0
    private var transportTotal = 0.0
    private var previousTransportTotal = 0.0

    /**
     * The year-earlier series is fetched first, and totals are added only after both calls
     * succeed, so a failure in either leaves all four totals at zero.
     */
    private suspend fun loadSeries() {
        // Récupération des transactions sur la période et sur la même période de l'année précédente
        val previousSeries = createSeriesSingle(
            from = getDateFrom().minusYears(1).format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            to = getDateTo().minusYears(1).format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            multiCategory = true,
            categoryIdList = seriesIds,
        ).await()

        val series = createSeriesSingle(
            from = getDateFrom().format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            to = getDateTo().format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
            multiCategory = true,
            categoryIdList = seriesIds,
        ).await()

        accumulateSeries(previousSeries, series)
    }

    override suspend fun loadTitle(): Message = delegate.getPreferredAccountLabel()

    fun start() {
        // Totals only ever grow in accumulateSeries, so without this reset a second start() would
        // add the new series on top of the old sums.
        resetTotals()
        actionWithErrorHandler(
            blockToExecute = {
                setState(ContentLoading)
                loadSeries()
                val transportExpenses = Amount(transportTotal - previousTransportTotal)
                val energyExpenses = Amount(energyTotal - previousEnergyTotal)
                setState(getResultStates(transportExpenses, energyExpenses))
            },
            onError = {
                setState(ContentError)
            }
        )
    }

    /**
     * Only categories in the energy or transport groups count, and all others are ignored. A
     * category in both groups counts as energy only, since that branch is checked first. A null
     * categorySeries adds nothing.
     */
    private fun accumulateSeries(previousSeries: TransactionSeries, series: TransactionSeries) {
        series.categorySeries?.forEach { transaction ->
            val value = transaction.amount?.amount.toSignedValue()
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

    /**
     * The period runs from the first day of the month of mostRecentAllowed up to that date. For
     * example, the 15th gives the 1st to the 15th, and loadSeries shifts both ends back one year.
     * On 29 February, minusYears gives 28 February.
     */
    private fun getDateFrom(): LocalDate {
        return periodManager.mostRecentAllowed.withDayOfMonth(1)
    }

    private fun getDateTo(): LocalDate {
        return periodManager.mostRecentAllowed
    }

    /**
     * The item order is options, transport, energy, then the ad. listOfNotNull drops the ad when
     * the feature is off or the account is a classic synthesis.
     */
    private suspend fun getResultStates(transportExpenses: Amount, energyExpenses: Amount): ContentState {
        return ContentResult(
            listOfNotNull(
                getOptions(),
                ActualityItem.Expenses(
                    header = R.string.greencoach_actuality_transport_title,
                    value = StringResources.format(
                        R.string.greencoach_actuality_expenses_description,
                        transportExpenses.formatted(inverse = true),
                        getDateTo().format(DateFormats.FULL_MONTH).withIndefiniteArticle()
                    ),
                    icon = R.drawable.ic_greencoach_transport,
                    source = ActualitySource(
                        categoriesIds = SpendingCategoryGroup.TRANSPORT.categoryIds,
                        label = R.string.greencoach_actuality_transport_link,
                        action = "coachgreen_application_Pageload_coachgreen_decarbonermobilite_mesdepensestransports"
                    ),
                    positive = transportExpenses.isNegative(),
                ),
                ActualityItem.Expenses(
                    header = R.string.greencoach_actuality_energy_title,
                    value = StringResources.format(
                        R.string.greencoach_actuality_expenses_description,
                        energyExpenses.formatted(inverse = true),
                        getDateTo().format(DateFormats.FULL_MONTH).withIndefiniteArticle()
                    ),
                    icon = R.drawable.ic_greencoach_energy,
                    source = ActualitySource(
                        categoriesIds = SpendingCategoryGroup.ENERGY.categoryIds,
                        label = R.string.greencoach_actuality_energy_link,
                        action = "coachgreen_application_Pageload_coachgreen_logement_mesdepensesenergie"
                    ),
                    positive = energyExpenses.isNegative(),
                ),
                if (account.hasFeature(HubFeature.PAPERNEST_ENABLED) && !account.isClassicSynthesis) ActualityItem.Ad(
                    icon = R.drawable.ic_greencoach_ad,
                    header = R.string.greencoach_actuality_ad_title,
                    subHeader = R.string.greencoach_actuality_ad_subtitle,
                    content = R.string.greencoach_actuality_ad_content,
                ) else null,
            )
        )
    }

    private suspend fun getOptions(): ActualityItem.Options {
        return ActualityItem.Options(loadTitle())
    }

    // Les dépenses sont négatives : on inverse le signe, null compte pour zéro
    private fun Double?.toSignedValue() = (this?.times(MULTIPLICATION_TO_POSITIVE_VALUE)).orZero()

    private fun resetTotals() {
        energyTotal = 0.0
        previousEnergyTotal = 0.0
        transportTotal = 0.0
        previousTransportTotal = 0.0
    }

    companion object {
        /**
         * Spending arrives as negative amounts, so multiplying by -1 makes it add up as a positive
         * total.
         */
        private const val MULTIPLICATION_TO_POSITIVE_VALUE = -1
    }
}
