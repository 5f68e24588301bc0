/*
 * Adds show-loading, hide-loading and show-error calls to a ViewPresenter for PaymentView2.
 */
package unnamed

interface LoadingView4 : ViewPresenter<PaymentView2> {
    fun showLoading()

    fun hideLoading()

    fun showError()
}
