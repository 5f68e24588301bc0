package unnamed

internal class ConfirmationCodePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger
) :
    BasePresenter<ScreenView4>(scheduler),
    ConfirmationCodeListener {

    /**
     * Tags the page load first, then shows PIN change setup and dismisses this screen.
     */
    override fun onContinueClicked() {
        tagManager.tag("securpass_application_Pageload_confirmationcodesecurpassmodifie")
        view.showContent(PinBiometricSetupType.CHANGE_PIN)
        view.dismiss15()
    }

    override fun onCancelClicked() {
        view.hideProgress()
    }
}
