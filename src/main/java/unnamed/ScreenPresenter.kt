/*
 * Presenter whose refresh forwards directly to the view's onRefreshRequested.
 */
package unnamed

internal class ScreenPresenter(scheduler: SchedulerProvider) :
    BasePresenter<SignaturesHelpView>(scheduler), SignaturesHelpPresenter {

    override fun refresh() {
        view.onRefreshRequested()
    }
}
