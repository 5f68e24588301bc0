package unnamed

import kotlinx.coroutines.Job

/**
 * A view model of a paged list: currentPage is the last page asked for; loadNextPage asks for the
 * following one while hasMorePages says there is one.
 */
interface Pageable {
    var currentPage: Int

    fun hasMorePages(): Boolean

    fun loadPage(): Job

    fun loadNextPage() {
        if (hasMorePages()) {
            currentPage++
            loadPage()
        }
    }
}
