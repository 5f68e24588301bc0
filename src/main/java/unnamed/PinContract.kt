package unnamed

/** What the PIN pad asks of its presenter. */
interface PinContract : BaseView<WithdrawalPinView> {
    fun addDigit(digit: String)
    fun deleteDigit()
}
