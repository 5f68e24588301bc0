/*
 * Builds the rows of a subscriptions dashboard for the period held by periodManager. Rows are an
 * options row, a period total, one transaction row per merchant and at most one promotional
 * banner. start, onStepBackward and onStepForward each run loadSubscriptions inside action.
 * loadSubscriptions fetches subscriptions for the current dates, pushes a RowsResult4 state, then
 * stores the shown promos and sends view and page-load tracking. The handleError override shows
 * the same header rows with an error message instead.
 */
package fr.lantabex.pulsar.coach.ui.subscriptions.main

import fr.lantabex.pulsar.coach.domain.usecase.AccountSelectionUseCase
import fr.lantabex.pulsar.coach.ui.common.delegate.PreferredAccountDelegate
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature.PromoFeatureNativeAd
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import java.time.LocalDate
import kotlinx.coroutines.rx3.await
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.DashboardItem
import unnamed.DateFormats
import unnamed.Illustrations
import unnamed.CoachScreenLoading
import unnamed.MerchantTop
import unnamed.MerchantSubscriptionsViewModel
import unnamed.ModelSource
import unnamed.PeriodManager
import unnamed.PeriodUnit
import unnamed.PromoSubFeature
import unnamed.PromoItem
import unnamed.RowsResult4
import unnamed.StringResources
import unnamed.SubscriptionSummary
import unnamed.ThresholdLabels
import unnamed.PreferredAccountProvider
import unnamed.isAccountChoiceEnabled
import unnamed.isSubscriptionPromotionEnabled
import unnamed.Transaction2

class SubscriptionsMainViewModel(
    dispatcherProvider: ModelSource,
    private val configuration: AppConfiguration,
    private val periodManager: PeriodManager,
    private val subscriptionsUseCase: MerchantSubscriptionsViewModel,
    private val accountSelectionUseCase: AccountSelectionUseCase,
    private val promoUseCase: PromoFeatureUseCase,
    private val tagManager: AnalyticsTagger
) : BaseViewModel(dispatcherProvider, CoachScreenLoading()), PreferredAccountProvider {

    /**
     * Account
     */

    private val preferredAccountDelegate = PreferredAccountDelegate(
            accountSelectionUseCase
    )

    /**
     * Promo
     */

    private val promoRequest = PromoFeatureNativeAd(
            subFeature = PromoSubFeature.COACH,
            idDisplayNoCapped = "comptes_application_Pageload_mesabonnements",
            idDisplayCapped = "comptes_application_Clickevent_mesabonnements_affichagebanniereaveccappingatteint",
            idClickNoCapped = "comptes_application_Clickevent_mesabonnements_clicbanniere",
            idClickCapped = "comptes_application_Clickevent_mesabonnements_clicbanniereaveccappingatteint"
    )

    /**
     * Promos shown by the last load that found merchants. A load with no merchants leaves it
     * unchanged. Before any such load it is empty, so trackPromoView passes an empty list.
     */
    private var promos: List<PromoItem.Promo> = emptyList()

    /**
     * Overridden
     */

    override suspend fun handleError(error: Throwable) {
        // Passes a null summary with isLoading true, so the period row shows the loading label and
        // the emptyAmount text. No page tag is sent on this path.
        setState(RowsResult4(
                rows = listOf(
                        getOptions(),
                        getPeriodDetails(null, periodManager.startDate, periodManager.endDate, true),
                        DashboardItem.NotAvailable(
                                message = StringResources.resource(ThresholdLabels.errorMessage),
                                illustration = Illustrations.error
                        )
                )
        ))
    }

    /**
     * Actions
     */

    fun start(isReload: Boolean = false) {

        // Set on every call, reloads included, and outside action, so the length is in place
        // before loadSubscriptions reads the dates.
        periodManager.length = PeriodManager.Length.LONG

        // Only a reload pushes a loading state here. A first start keeps the CoachScreenLoading
        // given to the base model.
        action {

            // Reloading
            if (isReload) setState(CoachScreenLoading(false))

            // Load
            loadSubscriptions()
        }

    }

    /**
     * Period
     */

    fun onStepBackward() {
        // The period must move before loadSubscriptions reads startDate and endDate, or the old
        // range would be fetched again.
        action {

            // Change period
            periodManager.stepBackward()

            // Load
            setState(CoachScreenLoading(true))
            // Unlike a reload, stepping pushes CoachScreenLoading(true) before loading.
            loadSubscriptions()
        }
    }

    /**
     * Mirrors onStepBackward, with the period moved one step the other way.
     */
    fun onStepForward() {
        action {

            // Change period
            periodManager.stepForward()

            // Load
            setState(CoachScreenLoading(true))
            loadSubscriptions()
        }
    }

    /**
     * Promotion
     */

    fun trackPromoView(promo: PromoItem.Promo) {
        // Sends the promos list from the latest load along with the single promo.
        promoUseCase.trackPromoView(promoRequest, promo, promos)
    }

    fun dismissPromo(promo: PromoItem.Promo) {
        promoUseCase.dismissPromo(promo)
    }

    /**
     * Iternal
     */

    private suspend fun loadSubscriptions() {

        // Period
        val dateFrom = periodManager.startDate
        // Both dates are read once, so the request and the period row describe the same range even
        // if the period changes during await.
        val dateTo = periodManager.endDate

        // Load
        val subscriptions = subscriptionsUseCase.getSubscriptions(
                dateFrom = dateFrom.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES),
                dateTo = dateTo.format(DateFormats.YEAR_MONTH_DAY_WITH_DASHES)
        ).await()

        // Invalid
        if (subscriptions.merchants.isNullOrEmpty()) {

            // A null or empty merchants list shows the no-subscription message. The period row
            // gets a null summary with isLoading false, so it falls to periodWithoutAmount.
            val items = listOf(
                    getOptions(),
                    getPeriodDetails(null, dateFrom, dateTo),
                    DashboardItem.NotAvailable(
                            message = StringResources.resource(ThresholdLabels.notAvailableMessage),
                            illustration = Illustrations.noSubscription
                    )
            )

            // This path sends a no-operation page tag instead of trackPageLoad. It never loads
            // promos.
            setState(RowsResult4(rows = items))

            // Tag
            tagManager.tag(
                    tagKey = "comptes_application_Pageload_mesabonnementsaucuneoperation",
                    customArguments = *arrayOf(periodLabelTag())
            )

            // Returning here leaves promos as it was and sends no promo tracking.
            return
        }

        // Loaded
        val items = mutableListOf<DashboardItem>()

        // Options
        items += getOptions()

        // Amount
        items += getPeriodDetails(subscriptions, dateFrom, dateTo)

        // Subscriptions
        items += toTransactionItems(subscriptions)

        // Promotional
        getPromos()?.let { items += it }

        // Rows are pushed before promos is updated, so tracking below runs after the screen state
        // is set.
        setState(RowsResult4(rows = items))

        // Promos
        promos = items.filterIsInstance<DashboardItem.Promotional>().map { it.promo }

        // Track
        promos.forEach(::trackPromoView)
        // Page load is tracked with the promos just shown, zero or one.
        trackPageLoad(promos)
    }

    /**
     * Data
     */

    // Options
    private suspend fun getOptions() = DashboardItem.Options(
            selectedAccount = getPreferredAccountLabel(),
            selectedPeriod = periodManager.periodLabel,
            isAccountSelectionEnabled = configuration.isAccountChoiceEnabled()
    )

    // Period
    private fun getPeriodDetails(subscriptions: SubscriptionSummary?, from: LocalDate, to: LocalDate, isLoading: Boolean = false): DashboardItem.PeriodDetails {
        // Uses the formatted total as text. It falls back to emptyAmount when the summary or its
        // totalAmount is null.
        val amount = subscriptions?.totalAmount?.formatted()?.let(StringResources::fromText)
                ?: StringResources.resource(ThresholdLabels.emptyAmount)
        // Cases are checked in order, so isLoading wins even over a known amount. A null total
        // gives the period label, and otherwise both dates are shown with dayMonthNameYear.
        val info = when {
            isLoading -> StringResources.resource(ThresholdLabels.loadingAmount)
            subscriptions?.totalAmount == null -> StringResources.resource(ThresholdLabels.periodWithoutAmount, periodManager.periodLabel)
            else -> StringResources.resource(ThresholdLabels.periodRange, from.format(DateFormats.dayMonthNameYear), to.format(DateFormats.dayMonthNameYear))
        }
        // The previous and next flags come straight from periodManager.
        return DashboardItem.PeriodDetails(amount, info, periodManager.hasPreviousPeriod, periodManager.hasNextPeriod)
    }

    // Promotion
    private suspend fun getPromos(): DashboardItem.Promotional? {

        // Is enabled?
        if (!configuration.isSubscriptionPromotionEnabled()) return null

        // Load
        val promos = promoUseCase.getPromos(promoRequest).await()

        // Only 1 is displayed
        val promo = promos.lastOrNull() ?: return null

        // Only the last promo returned becomes a banner. A disabled configuration or an empty list
        // gives null and no banner.
        return DashboardItem.Promotional(promo, StringResources.text(promo.message))
    }

    /**
     * Mapper
     */

    private fun toTransactionItems(subscriptions: SubscriptionSummary): List<DashboardItem.Transaction> {
        // Null merchants give no rows.
        val merchants = subscriptions.merchants ?: return emptyList()
        // mapNotNull drops any merchant whose toTransaction yields null, so there can be fewer
        // rows than merchants.
        return merchants.mapNotNull(MerchantTop::toTransaction)
    }

    /**
     * Account
     */

    override suspend fun getPreferredAccountLabel() = preferredAccountDelegate.getPreferredAccountLabel()

    /**
     * Tracker
     */

    private fun periodLabelTag() = Pair("libelle",
            if (periodManager.unit == PeriodUnit.MONTH) "analyse 1 mois" else "analyse 1 an")

    /**
     * The period label pair is "analyse 1 mois" for a MONTH unit and "analyse 1 an" for any other
     * unit.
     */
    private fun trackPageLoad(promos: List<PromoItem.Promo>) {
        promoUseCase.trackPageLoad(promoRequest, promos, periodLabelTag())
    }

}
