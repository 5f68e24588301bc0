package unnamed

/** The smart-withdrawal password information screen, as its presenter drives it. */
interface InformationPasswordView : PresenterHolder<InformationPasswordPresenterContract> {
    fun showLoading()
    fun onPinCreated()
    fun onTimeLimitReached()
    fun showCreationError()
}
