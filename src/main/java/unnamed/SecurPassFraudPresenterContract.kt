/*
 * Presenter contract for PaymentView3 that adds only a dismiss callback.
 */
package unnamed

interface SecurPassFraudPresenterContract : ViewPresenter<PaymentView3> {
    fun onDismiss()
}
