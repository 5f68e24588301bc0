package unnamed

/**
 * A paged list's view model: the page to load, whether more pages follow, and the load itself.
 */
interface Paginated {
    /** Zero-based index of the page loadPage loads. */
    var currentPage: Int

    fun hasMorePages(): Boolean

    fun loadPage()

    /** Moves on to the following page and loads it, when there is one. */
    fun loadNextPage() {
        if (hasMorePages()) {
            currentPage++
            loadPage()
        }
    }
}
