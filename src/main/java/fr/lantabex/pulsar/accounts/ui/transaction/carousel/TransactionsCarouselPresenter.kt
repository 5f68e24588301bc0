package fr.lantabex.pulsar.accounts.ui.transaction.carousel

import unnamed.SchedulerProvider
import unnamed.BasePresenter
import unnamed.CacheCallBackHelper
import unnamed.ResourceRegistry
import unnamed.SessionState
import io.reactivex.rxjava3.core.Single
import unnamed.StringResources
import unnamed.Transaction2
import unnamed.TransactionRequestKey
import unnamed.getString

/**
 * Subclasses supply the page fetch and the per-transaction filter. This class tracks paging,
 * prefetching and the selected position.
 */
abstract class TransactionsCarouselPresenter(scheduler : SchedulerProvider,
    transactionIdSelected : Int,
    numberOfItemsAlreadyLoaded : Int,
    maxNumberOfItemsToLoad : Int,
    pageSize : Int,
    private val cacheManager: ResourceRegistry
) : BasePresenter<TransactionCarouselView>(scheduler), unnamed.TransactionCarouselView {

    companion object {
        private const val DEFAULT_PREFETCH_DISTANCE = 10
    }

    /**
     * Registered only while stopped, so a matching cache change made in the background triggers a
     * reload on resume.
     */
    private val refreshTrigger = CacheCallBackHelper(LoadedItemFilter)

    /** Total count of all items that have already been loaded */
    private var loadedItemCount = numberOfItemsAlreadyLoaded
    /** The transaction page to be loaded */
    private var currentPage = (numberOfItemsAlreadyLoaded - 1) / pageSize

    /** The maximum count of items to be loaded */
    private val maxNumberOfItemsToLoad = maxNumberOfItemsToLoad

    /** The size of the page of items to be loaded */
    private val pageSize = pageSize

    /** The identifier of the first selected item of the carousel */
    private val selectedTransactionId = transactionIdSelected

    /** Items of the carousel */
    private var items: List<CarouselItem> = emptyList()

    /** The currently selected position, -1 until the first page is shown */
    private var selectedPosition = -1
    /**
     * Blocks a second next-page request and keeps the placeholder unselectable until the load
     * settles.
     */
    private var isLoading = false
    /**
     * Set after a failed or rejected load. Cleared once the end message has been shown.
     */
    private var endMarkerPending = false

    override fun start() {
        super.start()

        // Foreground changes are not deferred to onResume; only changes made while stopped are.
        cacheManager.removeListener(refreshTrigger)
        view.hideLoading()

        // load the current page
        loadPage()
    }

    override fun onResume() {
        // Reloads only if a matching cache change happened while stopped, keeping the current
        // position.
        if (refreshTrigger.triggered) {
            refreshTrigger.reset()
            view.hideLoading()
            loadPage(selectedPosition)
        }
    }

    override fun stop() {
        super.stop()

        cacheManager.addListener(refreshTrigger)
    }

    override fun onPageSelected(position: Int) {
        selectedPosition = position

        // if the last loaded item is near and we do not already have all items we load the next page
        if (position >= items.size - 1 - DEFAULT_PREFETCH_DISTANCE && loadedItemCount == pageSize * (currentPage + 1) && maxNumberOfItemsToLoad > loadedItemCount && !isLoading) {
            // Reached when the position is within 10 items of the end, the last load filled a
            // whole page, and the cap is not reached. For example, 50 items already loaded with a
            // page size of 25 gives page 1, and from position 39 the next page is requested.
            isLoading = true
            // show a placeholder after the last item
            view.showItems(items + CarouselItem.Placeholder)
            loadNextPage()
        }

        // while loading, the placeholder is not selectable: go back to the last transaction
        if (isLoading && selectedPosition == items.size) {
            // The placeholder sits at index items.size.
            view.setCurrentPage(selectedPosition - 1)
        }

        // show message that last transaction is reached
        if (endMarkerPending && selectedPosition == items.size - 1) {
            endMarkerPending = false
            view.showText(getString(StringResources.lastTransactionReached))
        }
    }

    private fun loadPage(positionToSelect: Int? = null) {
        subscribeTo(fetchTransactionsPage(currentPage), { transactions ->
            if (transactions.isEmpty()) view.close()

            isLoading = false
            // Null means some transaction had no id or was not selectable. The whole page is
            // rejected and the previous items stay.
            val newItems = mapTransactions(transactions) ?: return@subscribeTo refreshView()
            // This is compared with pageSize * (currentPage + 1) to tell whether the last page was
            // full.
            loadedItemCount = newItems.size
            items = newItems

            // On the first load, select the starting transaction, or the first item if it is
            // absent.
            val positionToScroll = if (selectedPosition == -1) {
                val index = items.filterIsInstance<CarouselItem.TransactionId>().indexOfFirst { it.id == selectedTransactionId }
                selectedPosition = if (index == -1) 0 else index
                selectedPosition
            } else {
                positionToSelect
            }
            view.showItems(items, positionToScroll)
        }, {
            isLoading = false
            refreshView()
        })
    }

    private fun loadNextPage() {
        // Advance before loading, since loadPage always fetches currentPage.
        ++currentPage
        loadPage()
    }

    private fun refreshView() {
        view.showItems(items)
        // show the end message once the last item is selected
        endMarkerPending = true
    }

    /**
     * Returns null unless every transaction maps, so a partial list is never shown.
     */
    private fun mapTransactions(transactions: List<Transaction2>): List<CarouselItem>? {
        return transactions
            .mapNotNull { if (it.transactionId != null && isTransactionSelectable(it)) CarouselItem.TransactionId(it.transactionId!!) else null }
            .takeIf { it.size == transactions.size }
    }

    abstract fun isTransactionSelectable(transaction: Transaction2): Boolean

    abstract fun fetchTransactionsPage(pageToLoad: Int): Single<List<Transaction2>>

    /**
     * Only accepts [TransactionRequestKey] states that have a category filter.
     */
    private object LoadedItemFilter : (SessionState) -> Boolean {
        override fun invoke(state: SessionState): Boolean {
            return state is TransactionRequestKey && state.hasCategoryFilter()
        }
    }
}
