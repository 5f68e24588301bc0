/*
 * Drives paged loading for a list view. loadMore decides whether to fetch, either by force or by
 * asking pageLoader, and loadPage subscribes to pageSource through the base presenter with a
 * success handler and an error callback. The handler turns each result into UiModels, wraps them
 * in header and footer models, stores them and hands them to the view. A null model list becomes
 * an error and an empty one shows the empty state. currentPage, loadedPages, metadata and
 * firstPage carry state between loads, and reset returns the first three to their starting values
 * but leaves metadata and items as they were.
 */
package fr.lantabex.pulsar.sdk.ui.pagination

import timber.log.Timber
import unnamed.BasePresenter
import unnamed.PagedListView
import unnamed.SchedulerProvider
import unnamed.UiModel
import io.reactivex.rxjava3.core.Single

/**
 * T is the raw item type, and M is the metadata delivered together with each list of items from
 * pageSource.
 */
abstract class PagedListPresenter<V : PagedListView<*>, T, M>(
    scheduler: SchedulerProvider,
    protected val pageSize: Int
) : BasePresenter<V>(scheduler) {

    protected val pageCount: Int = 0
    /**
     * Holds the size of the last non-empty item list, not a page index: after a result of 20 items
     * it becomes 20. It is passed to pageLoader as its second argument.
     */
    protected var currentPage: Int = 0

    protected var metadata: M? = null

    /**
     * Raised by loadMore when a fetch is requested, before any result arrives, and set back to 0
     * by reset.
     */
    protected var loadedPages: Int = 0
        set(value) {
            field = value
        }

    protected var items: List<UiModel> = emptyList()

    /**
     * Stays true until a non-empty page has been shown, so an empty result does not use up the
     * first-page handling.
     */
    protected var firstPage = true

    abstract fun createUiModels(items: List<T>, metadata: M): List<UiModel>?

    abstract val pageLoader: (M?, Int, Int, Int) -> Boolean
    /**
     * When this is null, loadMore does nothing and loadPage sends an IllegalStateException down
     * the error path.
     */
    abstract val pageSource: Single<Pair<M, List<T>>>?

    protected fun loadPage(forceLoad: Boolean = false) {
        // Errors are logged first and then passed to onLoadError, which by default shows them on
        // the view.
        subscribe(
            pageSource ?: Single.error(IllegalStateException()),
            PageLoadHandler(forceLoad),
            { throwable ->
                Timber.e(throwable, "Error in pagination")
                onLoadError(throwable)
            }
        )
    }

    open fun buildHeaderModels(items: List<T>, metadata: M): List<UiModel> {
        return emptyList()
    }

    open fun buildFooterModels(items: List<T>, metadata: M): List<UiModel> {
        return emptyList()
    }

    open fun onItemsLoaded(items: List<T>) {}
    open fun onLoadError(throwable: Throwable) {
        view.showError(throwable)
    }

    open fun showEmpty(){
        view.showEmptyState()
    }

    abstract fun showLoading3()

    fun reset() {
        firstPage = true
        loadedPages = 0
        currentPage = 0
    }

    /** Starts again from the first page. */
    fun reloadPages() {
        reset()
        loadPage()
    }

    /** With [checkIfDataLoading] false the next page is loaded whatever pageLoader says. */
    fun requestNextPage(checkIfDataLoading: Boolean) = loadMore(!checkIfDataLoading)

    fun loadNextPage() = requestNextPage(true)

     fun loadMore(force: Boolean) {
        pageSource?.let {

            // force skips the pageLoader check entirely.
            if (force || pageLoader.invoke(metadata, currentPage, pageSize, loadedPages)) {
                showLoading3()
                loadedPages++
                loadPage()
            }
        }
    }

    /**
     * shouldTag comes from loadPage's forceLoad. reloadPages and loadMore both use the default
     * false, so onItemsLoaded is not called from those paths.
     */
    private inner class PageLoadHandler constructor(private val shouldTag: Boolean) : (Pair<M, List<T>>) -> Unit {
        override fun invoke(df: Pair<M, List<T>>) {
            onPageLoaded(df)
        }

        private fun onPageLoaded(df: Pair<M, List<T>>) {
            val (metaData, items) = df

            if (shouldTag) {
                onItemsLoaded(items)
            }

            val uiModels = createUiModels(items, metaData)

            // In the null and empty cases, currentPage, metadata, items and firstPage are all left
            // unchanged.
            if (uiModels == null) {
                onLoadError(Throwable("Null UiModel"))
            } else if (uiModels.isEmpty()) {
                showEmpty()
            } else {
                currentPage = items.size
                metadata = metaData

                // The stored list is replaced rather than appended to. It is ordered headers, then
                // the page models, then footers.
                this@PagedListPresenter.items = buildHeaderModels(items, metaData) + uiModels + buildFooterModels(items, metaData)

                view.showItems(this@PagedListPresenter.items, firstPage)
                // onPageShown fires once per reset, on the first page that has items.
                if (firstPage) view.onPageShown()
                firstPage = false
            }
        }
    }

    /**
     * Example with pageSize 20 and pageToLoad 1: with 50 items in total and 40 already loaded, 50
     * > 40 and 40 == 20 × 2, so the result is true. With 40 in total, or with 35 already loaded,
     * it is false.
     */
    companion object {
        // A next page exists only while items remain and every page so far came back full
        fun shouldLoadNextPage(
            numberOfItemsToLoad: Int?,
            numberOfItemsAlreadyLoaded: Int,
            pageSize: Int,
            pageToLoad: Int
        ) = (numberOfItemsToLoad ?: 0) > numberOfItemsAlreadyLoaded
                && numberOfItemsAlreadyLoaded == pageSize * (pageToLoad + 1)
    }
}
