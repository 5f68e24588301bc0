/*
 * Presenter contract for CardFraudAlertView, adding content-ready and retry callbacks to BaseView.
 */
package unnamed

interface CardFraudAlertPresenterContract : BaseView<CardFraudAlertView> {
    fun onContentReady()
    fun onRetry()
}
