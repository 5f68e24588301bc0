package unnamed

/** The PIN pad that confirms a smart withdrawal code: shows the digits typed and the check's outcome. */
interface WithdrawalPinView : PresenterHolder<PinContract> {
    fun showPin(pin: String)
    fun onPinValid()
    fun onPinInvalid()
}
