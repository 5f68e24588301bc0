package unnamed

internal class ConfirmationCodePresenter(
    scheduler: SchedulerProvider,
    private val tagManager: AnalyticsTagger
) :
    BasePresenter<ScreenView4>(scheduler),
    LoadingView {

    /**
     * Tags the page load first, then shows the PIN change confirmation and hides the loader over it.
     */
    override fun onRetry() {
        tagManager.tag("securpass_application_Pageload_confirmationcodesecurpassmodifie")
        view.showContent(PinBiometricSetupType.CHANGE_PIN)
        view.hideLoader()
    }

    override fun onContinue() {
        view.hideProgress()
    }
}
