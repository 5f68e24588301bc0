package unnamed

/**
 * A view whose list can be reloaded at the user's request.
 */
interface CardListView2 : PresenterHolder<LoadingView8> {
    fun onRefreshRequested()
}
