/*
 * Loads one page of an account's transactions, filters it by the current search text and filter
 * choice, and turns it into rows for the view. Search and filter changes go into two
 * BehaviorSubjects. Their combined, debounced and de-duplicated value triggers loadPage, which
 * zips the page request with the latest value of each subject. Paging state is held in mutable
 * fields shared by loadPage, setLoading and the error path: pageIndex, hasMore, rows, firstLoad
 * and loadFailed. start must be called for criteria to be observed, and the first load only
 * happens once it is.
 */
package fr.lantabex.pulsar.accounts.ui.product.history.classic

import fr.lantabex.pulsar.accounts.domain.usecase.TransactionBapiUseCase
import fr.lantabex.pulsar.accounts.ui.product.history.classic.detailoperation.TransactionDetailKey
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.DateManager
import unnamed.FeatureScreen
import unnamed.ResultsListItem
import unnamed.SchedulerProvider
import unnamed.TransactionFilter2
import unnamed.HistoryFilterCriteria
import unnamed.TransactionHistoryClassicMetaData
import unnamed.TransactionHistoryView
import unnamed.TransactionLight
import unnamed.TransactionLightUIModel
import unnamed.resolveDateLabel
import unnamed.hasFeature
import unnamed.isDateIntervalEnabled
import unnamed.isNoOperationsEnabled
import unnamed.isOperationSearchEnabled
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * Default implementation of [HistoryView]
 */
internal class TransactionHistoryPresenterImpl(
    scheduler: SchedulerProvider,
    private val accountCoreId: String,
    private val transactionListLightUseCase: TransactionBapiUseCase,
    private val dateManager: DateManager,
    private val configuration: AppConfiguration,
    private val builder: TransactionFilter2
) : BasePresenter<TransactionHistoryView>(scheduler),
    HistoryView {

    /**
     * Zero-based page index; it rises by one for each load-more request and falls back by one when
     * a later page fails.
     */
    private var pageIndex: Int = 0
    private var hasMore: Boolean = false

    companion object {}

    private var searchActive: Boolean = false
    private var filterActive: Boolean = false
    private var loadFailed: Boolean = false
    /**
     * True until the first successful load; while true, start shows a no-results placeholder.
     */
    private var firstLoad = true
    /**
     * Rows of the last successful page. They are redisplayed when a later page fails and shown
     * with a loading indicator during paging.
     */
    private var rows: List<ResultsListItem> = emptyList()
    /**
     * Both subjects start with a value ("" and ALL), so combineLatest emits at once and the first
     * load needs no user input.
     */
    private val searchSubject: Subject<String> = BehaviorSubject.createDefault("")
    private val filterCriteriaSubject: Subject<HistoryFilterCriteria> =
        BehaviorSubject.createDefault(HistoryFilterCriteria.ALL)

    private fun buildRows(
        transactions: List<TransactionLight>,
        metadata: TransactionHistoryClassicMetaData
    ): List<ResultsListItem>? {
        // mutableSetOf keeps insertion order, and any row equal to one already added is dropped.
        val rows: MutableSet<ResultsListItem> = mutableSetOf()
        val shouldOperationBeShown =
            configuration.hasFeature(FeatureScreen.CLASSIC_DETAIL_VIEW_OPERATION)

        // The search row appears only when search is enabled and either a search or filter is
        // active or the page has transactions. For example, with search enabled, no active
        // criteria and an empty page, it is left out.
        if (shouldShowEmptyRow(transactions.isEmpty())) {
            rows += ResultsListItem.OperationSearch(showNoOperations(), filterActive)
        }

        transactions.forEach {
            val amount = it.amount
            val id = it.id
            val tradeDate = it.tradeDate

            // A malformed transaction is skipped; the other entries are kept.
            if (amount == null || id == null || tradeDate == null) {
                Timber.w("Operation is not well formed $it. skip ip")
                return@forEach
            }

            val formattedDate = resolveDateLabel(dateManager, tradeDate)

            rows += ResultsListItem.DateHeader(formattedDate)

            val transaction = TransactionLightUIModel(
                label = it.label1,
                amount = amount,
                transactionId = id,
                tradeDate = tradeDate,
                dueDate = it.dueDate,
                label2 = it.label2,
                label3 = it.label3
            )

            rows += ResultsListItem.TransactionLight(transaction, shouldOperationBeShown)
        }

        // A total count of zero adds an error row. Otherwise a date interval is added only when
        // that option is enabled and both dates exist; it counts every transaction received on
        // this page, including skipped ones.
        if (metadata.transactionCount == 0) {
            rows += ResultsListItem.ErrorMessage
        } else if (showTotalCount() && metadata.transactionCount > 0 && metadata.startDate != null && metadata.endDate != null) {
            rows += ResultsListItem.DateInterval(
                transactions.size,
                metadata.startDate,
                metadata.endDate
            )
        }

        if (canShowLoadMore(metadata)) {
            rows += ResultsListItem.LoadMore(pageIndex)
        }
        return rows.toList()
    }

    /**
     * The parameter is whether the page has no transactions.
     */
    private fun shouldShowEmptyRow(isEmpty: Boolean): Boolean {
        return isSearchEnabled() && (hasActiveFilter() || !isEmpty)
    }

    private fun showNoOperations() = configuration.isNoOperationsEnabled()

    private fun isSearchEnabled() =
        configuration.isOperationSearchEnabled()

    /**
     * Requires an active search or filter as well as a next page.
     */
    private fun canShowLoadMore(metadata: TransactionHistoryClassicMetaData) =
        hasActiveFilter() && metadata.hasNextPage

    private fun showTotalCount() =
        configuration.isDateIntervalEnabled()

    private fun hasActiveFilter() = (searchActive or filterActive)

    override fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    /**
     * Unlike canShowLoadMore, this is true only when no search or filter is active.
     */
    override fun canLoadMore() = hasMore && !(searchActive or filterActive)

    override fun getPageIndex(): Int {
        return pageIndex
    }

    private fun observeCriteria() {
        // A 300 ms pause in typing yields a single load, and an unchanged (search, filter) pair
        // does not reload.
        subscribe(
            Observable.combineLatest(searchSubject, filterCriteriaSubject, ::Pair)
                .debounce(300, TimeUnit.MILLISECONDS, scheduler.mainScheduler())
                .distinctUntilChanged()
        ) {
            loadPage()
        }
    }

    /**
     * Passing false does nothing.
     */
    override fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            pageIndex++
            loadPage()
        }
    }

    override fun filterClicked() {
        // The BehaviorSubject replays its latest value, so this reads the current filter once and
        // offers every HistoryFilterCriteria value.
        subscribe(filterCriteriaSubject.take(1).firstOrError()) {
            view.showFilterDialog(HistoryFilterCriteria.values().toList(), it)
        }
    }

    override fun loadPage() {
        // When paging without criteria, the previous rows stay on screen with a loading indicator
        // appended until the result or error replaces them.
        if (pageIndex > 0 && !(searchActive or filterActive)) {
            view.showRows(rows + ResultsListItem.LoadingIndicator)
        }

        // Each load takes a snapshot of the current search text and filter, so the page is
        // filtered by the criteria in effect when it was requested.
        val zipped =
            Single.zip(
                transactionListLightUseCase.getAccountTransactions(accountCoreId, pageIndex),
                searchSubject.take(1).firstOrError(), filterCriteriaSubject.take(1).firstOrError()
            ) { result, searchCriteria, filterCriteria ->
                builder.filterTransactions(
                    result.first, result.second, searchCriteria, filterCriteria
                )
            }


        subscribe(
            zipped,
            { (pagination, transactions) ->
                firstLoad = false
                hasMore = pagination.hasNextPage
                buildRows(transactions, pagination).let {
                    // An empty result shows the empty state and keeps the previous rows.
                    if (it.isNullOrEmpty()) {
                        view.showEmptyState()
                    } else {
                        // The stored rows are replaced by this page's rows, not appended to.
                        rows = it
                        view.showRows(rows)
                    }
                }
            },
            {
                // Once set, later calls to start no longer subscribe to criteria changes.
                loadFailed = true
                if (pageIndex == 0) {
                    view.showEmptyState()
                } else {
                    // A failed later page undoes the increment. For example, a failure at page 2
                    // returns to 1, shows the previous rows without the loading indicator, and
                    // then shows the error dialog.
                    pageIndex--
                    view.showRows(rows)
                    view.showError()
                }
            })
    }

    override fun searchCriteriaChanged(searchCriteria: String) {
        // An empty string counts as no search.
        searchActive = searchCriteria.isNotEmpty()
        searchSubject.onNext(searchCriteria)
    }

    override fun showHistory(filter: HistoryFilterCriteria) {
        // ALL counts as no filter; any other value makes canLoadMore false and canShowLoadMore
        // possible.
        filterActive = filter != HistoryFilterCriteria.ALL
        filterCriteriaSubject.onNext(filter)
    }

    override fun start() {
        if (firstLoad) {
            view.showRows(listOf(ResultsListItem.NoResults))
        }
        // Skipped after any failed load, so a resume then does not subscribe to criteria again.
        if (!loadFailed) {
            observeCriteria()
        }
    }

    override fun onTransactionLightDetailSelected(transaction: TransactionLightUIModel) {
        // The detail key carries the current page index along with the account and transaction
        // ids.
        if (configuration.hasFeature(FeatureScreen.CLASSIC_DETAIL_VIEW_OPERATION)) {
            val input = TransactionDetailKey.Account(accountCoreId, pageIndex, transaction.transactionId)
            view.openTransactionDetail(input)
        }
    }
}
