package unnamed

/**
 * Presenter side of the IBAN scan: lifecycle steps of the scanner screen and each detection state
 * the scanner reports.
 */
interface IbanScanContract : ViewPresenter<IbanScanView> {
    fun onViewCreated()
    fun onResume()
    fun onPause()
    fun onStart()
    fun onStop()
    fun onDestroy()
    fun onIbanDetectionStateChanged(ibanDetectionState: IbanDetectionState)
}
