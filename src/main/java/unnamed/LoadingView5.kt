package unnamed

/**
 * Exposes only loading toggles, with no content or error methods.
 */
interface LoadingView5 : BaseView<DocumentView> {
    fun showLoading()
    fun hideLoading()
}
