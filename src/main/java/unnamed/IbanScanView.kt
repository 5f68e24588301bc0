package unnamed

/**
 * View contract bound to IbanScanPresenterContract, the IBAN scan presenter. The hide timer is started and
 * cancelled separately.
 */
interface IbanScanView : PresenterHolder<IbanScanPresenterContract> {
    fun showIban(iban: IbanScore)

    fun startHideTimer()
    fun cancelHideTimer()

    fun onViewReady()
    fun requestCameraPermission()

    fun onFailure()

    fun onSuccess()
    fun onCloseRequested()
}
