/*
 * On next or back, stores a processing flag in the use case and emits its cancel event; next also
 * refreshes the view first when coming from history.
 */
package unnamed

class SecurPassPresenter internal constructor(
    scheduler: SchedulerProvider,
    private val useCase: CardBlockingReasonViewModel
) : BasePresenter<Refreshable6>(scheduler), ActionView3 {

    override fun showNext() {
        if (useCase.isFromHistory) {
            view.refresh()
        }
        setProcessing(false)
    }

    override fun showBack() {
        setProcessing(true)
    }

    private fun setProcessing(isInProgress: Boolean) {
        useCase.confirmationDone = isInProgress
        useCase.emitCancelEvent()
    }
}
