/*
 * Presenter for one subscription's detail screen, which shows a paged list of that subscription's
 * transactions. On start it resets paging and requests the first page before it reads the
 * subscription summary to fill in the title, balance and logo. Each page is loaded for the period
 * manager's current date range and passed through transactionHelper's updateTransactions2. The
 * page is then mapped into rows, with an opening marker at the top; a closing marker is appended
 * in showLoading3. Clicking a row opens a detail dialog only when the configuration allows it and
 * the row is not a global operation.
 */
package fr.lantabex.pulsar.coach.ui.subscriptions.details

import unnamed.isOperationTicking
import unnamed.isTransactionDetail
import fr.lantabex.pulsar.sdk.ui.pagination.PagedListPresenter
import io.reactivex.rxjava3.core.Single
import unnamed.AnalyticsTagger
import unnamed.AppConfiguration
import unnamed.DateFormats
import unnamed.DeferPaymentCalculator
import unnamed.ImageLoader
import unnamed.ImageType
import unnamed.MerchantSubscriptionsViewModel
import unnamed.PainterCache
import unnamed.PeriodManager
import unnamed.SchedulerProvider
import unnamed.CategoryIcon
import unnamed.MerchantTop
import unnamed.StringResources
import unnamed.SubscriptionsDetailsPresenter
import unnamed.SubscriptionsDetailsView
import unnamed.Transaction2
import unnamed.TransactionState
import unnamed.TransactionSource
import unnamed.TransactionUIModel
import unnamed.TransactionUiMapper
import unnamed.UiModel
import unnamed.UserPreferencesManager

class SubscriptionDetailsPresenter(
        scheduler: SchedulerProvider,
        private val configuration: AppConfiguration,
        private val tagManager: AnalyticsTagger,
        private val subscriptionsUseCase: MerchantSubscriptionsViewModel,
        private val resourceWrapper: PainterCache,
        private val userFunctionalPreferencesUseCase: UserPreferencesManager,
        private val periodManager: PeriodManager,
        private val transactionHelper: DeferPaymentCalculator,
        private val imageLoader: ImageLoader,
        private val subscriptionId: String,
        pageSize: Int) :
        PagedListPresenter<SubscriptionsDetailsView, Transaction2, Int>(scheduler, pageSize), SubscriptionsDetailsPresenter {

    /**
     * Holds a reference to the base class's shared next-page check, so pageLoader returns the same
     * function every time.
     */
    private val shouldLoadNextPageRef: (Int?, Int, Int, Int) -> Boolean = PagedListPresenter.Companion::shouldLoadNextPage

    override fun start() {
        tagManager.tag("comptes_application_Pageload_detailsoperationsmesabonnements")
        // Paging begins before the summary lookup, so the transaction load is already under way
        // while the header is filled.
        reload()
        val summary = subscriptionsUseCase.getSubscriptionById(subscriptionId)

        // A summary with no text gives an empty title.
        view.setTitle(summary.text ?: "")
        showSubscriptionDetails(summary)
        loadLogo(summary)
    }

    private fun reload() {
        reset()
        view.showTransactionsLoading()
        loadPage()
    }

    private fun showSubscriptionDetails(subscription: MerchantTop) {

        // A null amount shows the no-subscription-for-period state instead of a balance.
        subscription.amount?.run {
            view.showBalance(StringResources.fromText(formatted()))
        } ?: view.showNoSubscriptionForPeriod()
    }

    private fun loadLogo(subscription: MerchantTop) {
        // A remote fetch is tried only for a non-null, non-empty imagePath (logo address).
        if (subscription.imagePath?.isNotEmpty() == true) {
            val imageSingle = imageLoader.fetchBitmapKey(ImageType.COACH_SUBSCRIPTION_LOGO, subscription.imagePath)
            // a failed download falls back to the bundled icon
            subscribe(imageSingle, { view.showSubscriptionBitmap(it) }, { showFallbackIcon(subscription) })
        } else {
            showFallbackIcon(subscription)
        }
    }

    private fun showFallbackIcon(subscription: MerchantTop) {
        // The default icon is used when categoryImagePath is null or empty, or when no drawable is named
        // after it, e.g. categoryImagePath "x" looks up "ic_x".
        val iconResIdentifier = if (subscription?.categoryImagePath.isNullOrEmpty() ?: true) {
            CategoryIcon.DEFAULT.resId
        } else resourceWrapper.getDrawableResId("ic_${subscription.categoryImagePath}") ?: CategoryIcon.DEFAULT.resId
        view.showSubscriptionIcon(iconResIdentifier)
    }

    override val pageLoader: (Int?, Int, Int, Int) -> Boolean
        get() = shouldLoadNextPageRef

    /**
     * As a getter, this rebuilds the request on each access, so every page uses the period dates
     * current at that moment.
     */
    override val pageSource: Single<Pair<Int, List<Transaction2>>>
        get() = subscriptionsUseCase.getSubscriptionTransactions(subscriptionId, dateFrom, dateTo).flatMap(transactionHelper::updateTransactions2)

    override fun createUiModels(items: List<Transaction2>, metadata: Int): List<UiModel>? {
        return mapTransactions(items, metadata)
    }

    fun mapTransactions(items: List<Transaction2>, metadata: Int): List<UiModel>? {
        val transactions = arrayListOf<UiModel>()

        items.forEach {

            val amount = it.amount
            val id = it.transactionId

            // One item without an amount or id makes the whole page return null and discards rows
            // already mapped; for example, three items with the second lacking an id give null.
            if (amount == null || id == null) return null

            val transaction = TransactionUiMapper.map(it, amount, id,
                    it.originalDate,
                    resourceWrapper,
                    userFunctionalPreferencesUseCase.getMapPreference(),
                    configuration.isOperationTicking)
            val mapped = TransactionState.Transaction(transaction)
            transactions.add(mapped)
        }

        // The open marker is added only for a non-empty page, so two items give [OpenTransaction,
        // T1, T2] and an empty page gives an empty list.
        if (items.isNotEmpty())
            transactions.add(0, TransactionState.OpenTransaction)

        return transactions
    }

    override fun showLoading3() {
        view.showItems(items + TransactionState.ClosedTransaction, false)
    }

    private val dateFrom: String
        get() = periodManager.startDate().format(DateFormats.isoDate)

    private val dateTo: String
        get() = periodManager.endDate().format(DateFormats.isoDate)

    override fun onTransactionClicked(transactionUIModel: TransactionUIModel) {
        if (isDetailsAllowed(transactionUIModel)) {
            // The source carries the date strings computed now, so the dialog uses the range in
            // effect at click time.
            val source = TransactionSource.Subscription(subscriptionId, dateFrom, dateTo)
            // Only real transaction rows are counted, not markers; for example, [OpenTransaction,
            // T, T, T] gives 3.
            val startingIndex = items.count { it is TransactionState.Transaction }
            view.showDialog(transactionUIModel.id, startingIndex, pageCount, source)
        } else {
            view.showError()
        }
    }

    /**
     * Both conditions must hold: transaction detail is enabled in the configuration and the row is
     * not a global operation.
     */
    private fun isDetailsAllowed(transactionUIModel: TransactionUIModel) = configuration.isTransactionDetail && transactionUIModel.isGlobalOperation.not()
}
