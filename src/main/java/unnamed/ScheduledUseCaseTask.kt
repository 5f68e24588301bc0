/*
 * Presenter whose addListener stores the chosen blocking reason in the view model, then emits its
 * cancel event.
 */
package unnamed

class ScheduledUseCaseTask(
    scheduler: SchedulerProvider,
    private val useCase: CardBlockingReasonViewModel
) : BasePresenter<BlockingReasonView>(scheduler), BlockingReasonPresenterContract {

    override fun addListener(reason: OppositionReason) {
        useCase.selectBlockingReason(reason)
        useCase.emitCancelEvent()
    }

}
