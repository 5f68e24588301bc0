/*
 * Presenter whose only behaviour of its own is passing cancellation on to the held view model as a
 * cancel event.
 */
package unnamed

class UseCaseRunner(
    scheduler: SchedulerProvider,
    private val useCase: CardBlockingReasonViewModel
) : BasePresenter<Any>(scheduler), CancelPresenter {

    override fun onCancel() {
        useCase.emitCancelEvent()
    }
}
