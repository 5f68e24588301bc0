package unnamed

/**
 * Loading is toggled by two calls, unlike AggregationAccountsView's single setLoading flag.
 */
interface PaymentView2 : PresenterHolder<LoadingView4> {
    fun showLoading()

    fun showMessage(message: Message)

    fun hideLoading()

    fun showSuccess()

    fun showRetry()

}
