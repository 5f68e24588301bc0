package unnamed

internal class ScreenPresenter(scheduler: SchedulerProvider) :
    BasePresenter<CardListView2>(scheduler), LoadingView8 {

    /**
     * The refresh is passed straight to the view, and this presenter loads nothing itself.
     */
    override fun refresh() {
        view.onRefreshRequested()
    }
}
