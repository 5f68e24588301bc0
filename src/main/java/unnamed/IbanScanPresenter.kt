package unnamed

class IbanScanPresenter(
    scheduler: SchedulerProvider,
    private val payeeCreationUseCase: PayeeSearchBase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<IbanScanView>(scheduler), IbanScanContract {

    override fun onViewCreated() {
        // The page-load tag is sent on every view creation, before the camera is shown.
        tagManager.tag("virements_application_pageload_lectureiban", "ajoutBeneficiaireMethode" to "scan iban")
        view.showCamera()
    }

    /**
     * Scanner calls follow the lifecycle: start and resume on the way in, hide and stop on the way
     * out; onDestroy hides it again.
     */
    override fun onResume() {
        view.startScanner()
    }

    override fun onPause() {
        view.hideScanner()
    }

    override fun onStart() {
        view.resumeScanner()
    }

    override fun onStop() {
        view.stopScanner()
    }

    override fun onDestroy() {
        view.hideScanner()
    }

    fun showIbanNotDetected() {
        view.showIbanNotDetected()
        view.showScanner()
    }

    fun showIbanDetected(ibanScore: IbanScore) {
        view.showIbanDetected(ibanScore)
    }

    /**
     * Unlike showIbanNotDetected, the scanner is hidden before it is shown again.
     */
    fun showIbanInvalid() {
        view.showIbanNotDetected()
        view.hideScanner()
        view.showScanner()
    }

    /**
     * Every state reaches the use case first, whatever the view then shows.
     */
    override fun onIbanDetectionStateChanged(ibanDetectionState: IbanDetectionState) {
        payeeCreationUseCase.updateIbanScore(ibanDetectionState)
        when (ibanDetectionState) {
            is IbanDetectionState.IbanInvalid -> showIbanNotDetected()
            is IbanDetectionState.IbanPending -> showIbanInvalid()
            is IbanDetectionState.IbanValid -> showIbanDetected(ibanDetectionState.iban)
        }
    }
}
