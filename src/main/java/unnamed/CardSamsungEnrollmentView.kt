/*
 * Screen contract for card enrollment: messages, loading state, retry and going back.
 */
package unnamed

interface CardSamsungEnrollmentView : PresenterHolder<SecurPassView3> {
    fun showMessage(message: String)
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun navigateBack()
    fun onRetry()
}
