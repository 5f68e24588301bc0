package unnamed

/**
 * Presenter contract of the IBAN scan screen: its lifecycle, the camera permission answer and each
 * IBAN detection.
 */
interface IbanScanPresenterContract : ViewPresenter<IbanScanView>{
  fun onDestroy()
  fun onLayoutReady()
  fun processWithCurrentIbanDetection(ibanDetectionState: IbanDetectionState)
  fun onResume()
  fun onPause()
  fun onPermissionGranted()
  fun onPermissionDenied()
}
