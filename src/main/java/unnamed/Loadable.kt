package unnamed

/**
 * A presenter of a paged list: pageIndex is the last page asked for; loadNextPage asks for the
 * following one while canLoadMore says there is one.
 */
interface Loadable {
    var pageIndex: Int

    fun canLoadMore(): Boolean

    fun loadPage()

    fun loadNextPage() {
        if (canLoadMore()) {
            pageIndex++
            loadPage()
        }
    }
}
