package unnamed

class ScheduledPresenter(
    scheduler: SchedulerProvider
) : BasePresenter<ConfirmView>(scheduler), EmailOperatoryModePresenter {
    /**
     * Confirms when the user validates the screen.
     */
    override fun onValidateClicked() {
        view.onConfirm()
    }
}
