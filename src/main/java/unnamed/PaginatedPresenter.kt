package unnamed

/**
 * A presenter of a paged list: the page to load, whether a next page exists, and the load itself.
 */
interface PaginatedPresenter {
    /** Zero-based index of the page loadTransactions loads. */
    var page: Int

    val hasNextPage: Boolean

    fun loadTransactions()

    /** Moves on to the next page and loads it, when the list is active and a next page exists. */
    fun loadNextPage(active: Boolean = true) {
        if (active && hasNextPage) {
            page++
            loadTransactions()
        }
    }
}
