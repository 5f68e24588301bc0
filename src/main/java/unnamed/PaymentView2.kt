package unnamed

/**
 * Loading is toggled by two calls, unlike CardScreenView's single setLoading flag.
 */
interface PaymentView2 : PresenterHolder<PaymentState> {
    fun showLoading()

    fun showMessage(message: Message)

    fun hideLoading()

    fun close()

    fun showRetry()

}
