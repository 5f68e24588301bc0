/*
 * Presenter that refreshes its loadable view whenever a dialog is dismissed.
 */
package unnamed

class ReviewPresenter constructor(scheduler: SchedulerProvider)
    : BasePresenter<LoadableView>(scheduler), LoginView {

    override fun dismissDialog() {
        view.refresh()
    }
}
