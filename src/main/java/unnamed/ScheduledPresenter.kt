package unnamed

class ScheduledPresenter(
    scheduler: SchedulerProvider
) : BasePresenter<EmailOperatoryModeView>(scheduler), EmailOperatoryModePresenter {
    /**
     * Confirms when the user validates the screen.
     */
    override fun onValidateClicked() {
        view.onConfirm()
    }
}
