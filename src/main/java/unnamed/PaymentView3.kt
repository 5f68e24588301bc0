/*
 * Holds a SecurPassFraudPresenterContract presenter and can show or hide progress.
 */
package unnamed

interface PaymentView3 : PresenterHolder<SecurPassFraudPresenterContract> {
    fun showProgress()

    fun hideProgress()
}
