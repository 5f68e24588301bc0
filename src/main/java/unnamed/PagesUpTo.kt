package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Loads pages 0 to [upToPage] one after the other (a page may need the key its previous page
 * left) and joins their items; the flag is the last loaded page's "has a next page". With
 * [stopAtLastPage], no page is asked for once one reports there is no next page.
 */
fun <T> collectPagesUpTo(
    upToPage: Int,
    stopAtLastPage: Boolean,
    getPage: (Int) -> Single<Pair<Boolean, List<T>>>
): Single<Pair<Boolean, List<T>>> =
    Paging.paginate(upToPage, withPaging = true, initialElement = true to emptyList(), getPage) { hasNext -> stopAtLastPage && !hasNext }

/** [collectPagesUpTo] that stops at the last page. */
fun <T> loadPagesUpTo(upToPage: Int, getPage: (Int) -> Single<Pair<Boolean, List<T>>>): Single<Pair<Boolean, List<T>>> =
    collectPagesUpTo(upToPage, true, getPage)

/**
 * Loads pages 0 to [upToPage] one after the other and joins their items; the count is the total
 * the last page reports.
 */
fun <T> loadCountedPagesUpTo(upToPage: Int, getPage: (Int) -> Single<Pair<Int, List<T>>>): Single<Pair<Int, List<T>>> =
    Paging.paginate(upToPage, withPaging = true, initialElement = 0 to emptyList(), getPage)

object Paging {
    /**
     * Loads pages 0 to [upToPage] one after the other (page 0 only without [withPaging]), starting
     * from [initialElement]: the items are joined, the summary is the one the last page reports.
     * No page is asked for once a page's summary [isLastPage].
     */
    fun <M, T> paginate(
        upToPage: Int,
        withPaging: Boolean,
        initialElement: Pair<M, List<T>>,
        getPage: (Int) -> Single<Pair<M, List<T>>>,
        isLastPage: (M) -> Boolean = { false }
    ): Single<Pair<M, List<T>>> {
        val lastPage = if (withPaging) upToPage else 0
        fun from(page: Int, loaded: Pair<M, List<T>>): Single<Pair<M, List<T>>> =
            getPage(page).flatMap { (summary, items) ->
                val all = summary to loaded.second + items
                if (page >= lastPage || isLastPage(summary)) Single.just(all) else from(page + 1, all)
            }
        return from(0, initialElement)
    }
}
