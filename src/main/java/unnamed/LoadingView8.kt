package unnamed

/**
 * View that can be refreshed.
 */
interface LoadingView8 : ViewPresenter<CardListView2> {

    /**
     * Asks the view to refresh.
     */
    fun refresh()
}
