/*
 * Presenter whose refresh just asks the view to show its confirmation.
 */
package unnamed

class SchedulerPresenter(scheduler: SchedulerProvider) :
    BasePresenter<SecurpassConfirmationView>(scheduler), SecurpassConfirmationPresenterContract {
    override fun onRefresh() {
        view.showConfirmation()
    }
}
