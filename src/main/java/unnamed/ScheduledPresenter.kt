package unnamed

class ScheduledPresenter(
    scheduler: SchedulerProvider
) : BasePresenter<ConfirmView>(scheduler), EmailOperatoryModePresenter {
    /**
     * Confirms as soon as the view is ready, without waiting for input.
     */
    override fun onValidateClicked() {
        view.onConfirm()
    }
}
