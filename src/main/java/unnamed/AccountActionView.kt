package unnamed

/**
 * Presenter-driven view whose error and success messages arrive as plain strings.
 */
interface AccountActionView : ViewPresenter<AccountState> {
    fun showError(message: String)

    fun showEmptyState()

    fun hideLoading()

    fun showSuccess(message: String)
}
