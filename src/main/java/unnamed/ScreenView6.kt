package unnamed

/**
 * View operations for this screen; implementers decide how each is shown.
 */
interface ScreenView6 : PresenterHolder<PasswordView> {
    fun showMessage(input: GlobalCardPaymentInput)
    fun setLayout(first: Int, second: Int, third: Int, source: TransactionSource)
    fun hideLoading()
}
