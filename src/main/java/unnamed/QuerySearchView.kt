package unnamed

interface QuerySearchView: ViewPresenter<ItemsView> {

    val queryFlow: ry5<CharSequence>

    /**
     * Submits a finished SearchQuery, separate from the raw text in queryFlow.
     */
    fun submit(submitSearchQuery: SearchQuery)
}
