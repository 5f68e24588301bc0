/*
 * Presenter for an IBAN camera-scan screen. Once the layout is ready it logs a page-load tag and
 * asks for camera permission; a grant makes the view ready and a denial reports failure. A hide
 * timer starts on resume and is cancelled on pause and destroy. Each detection state is first
 * handed to the use case and then routed: a valid one shows the IBAN and signals success, while a
 * pending or invalid one requests close and cancels the timer, and an invalid one also starts it
 * again.
 */
package unnamed

class IbanScanPresenter(
    scheduler: SchedulerProvider,
    private val payeeCreationUseCase: PayeeSearchBase,
    private val tagManager: AnalyticsTagger
) : BasePresenter<IbanScanView>(scheduler), IbanScanPresenterContract {

    override fun onLayoutReady() {
        tagManager.tag("virements_application_pageload_lectureiban", "ajoutBeneficiaireMethode" to "scan iban")
        view.requestCameraPermission()
    }

    override fun onResume() {
        view.startHideTimer()
    }

    override fun onPause() {
        view.cancelHideTimer()
    }

    override fun onPermissionGranted() {
        view.onViewReady()
    }

    override fun onPermissionDenied() {
        view.onFailure()
    }

    override fun onDestroy() {
        view.cancelHideTimer()
    }

    fun showIbanNotDetected() {
        view.onCloseRequested()
        view.cancelHideTimer()
    }

    fun showIbanDetected(ibanScore: IbanScore) {
        view.showIban(ibanScore)
        view.onSuccess()
    }

    fun showIbanInvalid() {
        view.onCloseRequested()
        view.cancelHideTimer()
        view.startHideTimer()
    }

    override fun processWithCurrentIbanDetection(ibanDetectionState: IbanDetectionState) {
        payeeCreationUseCase.updateIbanScore(ibanDetectionState)
        when (ibanDetectionState) {
            is IbanDetectionState.IbanInvalid -> showIbanInvalid()
            is IbanDetectionState.IbanPending -> showIbanNotDetected()
            is IbanDetectionState.IbanValid -> showIbanDetected(ibanDetectionState.iban)
        }
    }
}
