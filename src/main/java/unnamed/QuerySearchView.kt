package unnamed

import io.reactivex.rxjava3.subjects.Subject

interface QuerySearchView: ViewPresenter<ItemsView> {

    val queryFlow: Subject<CharSequence>

    /**
     * Submits a finished SearchQuery, separate from the raw text in queryFlow.
     */
    fun submit(submitSearchQuery: SearchQuery)
}
