package unnamed

class ScheduledPresenter(
    scheduler: SchedulerProvider
) : BasePresenter<ConfirmView>(scheduler), ConfirmContract {
    /**
     * Confirms as soon as the view is ready, without waiting for input.
     */
    override fun onViewReady() {
        view.onConfirm()
    }
}
