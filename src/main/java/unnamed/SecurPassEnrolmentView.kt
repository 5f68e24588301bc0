package unnamed

/**
 * Extends PresenterHolder with SecurPassEnrolmentPresenterContract as its type argument, on top of these screen-state
 * calls.
 */
interface SecurPassEnrolmentView : PresenterHolder<SecurPassEnrolmentPresenterContract> {
    fun hideLoader()

    fun showEmptyState()

    fun showRetry()

    fun showOffer(retry: ProvisionSource)

    fun hideContent()

    fun showProgress()

    fun setLoading(progress: Boolean)

    fun setButtonEnabled(enabled: Boolean)

    fun showSuccess()

    fun showDialog()

    fun showMessage(message: String)

    fun dismissDialog()

    fun showErrorPage()

    fun setRefreshing(refreshing: Boolean)

    fun hideError(): Boolean

    fun hideKeyboard()
}
