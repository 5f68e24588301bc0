package unnamed

/** What the smart-withdrawal password information screen asks of its presenter. */
interface InformationPasswordPresenterContract : BaseView<InformationPasswordView> {
    fun requestPinCreation()
    fun onRetry()
}
