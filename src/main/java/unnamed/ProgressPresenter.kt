/*
 * A presenter whose retry action only closes its view.
 */
package unnamed

class ProgressPresenter(
    schedulerProvider: SchedulerProvider
) : BasePresenter<OperationTraysWelcomeView>(schedulerProvider), ViewContract2 {

    override fun onRetry() {
        view.close()
    }
}
