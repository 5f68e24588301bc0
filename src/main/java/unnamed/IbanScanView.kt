package unnamed

/**
 * View side of the IBAN scan, driven by IbanScanPresenter: the camera, the scanner state and the
 * detection result.
 */
interface IbanScanView : PresenterHolder<IbanScanContract> {
    fun showCamera()
    fun startScanner()
    fun resumeScanner()
    fun showScanner()
    fun hideScanner()
    fun stopScanner()
    fun showIbanNotDetected()
    fun showIbanDetected(ibanScore: IbanScore)
}
