/*
 * View contract covering loading, content, error and empty states and closing the screen.
 */
package unnamed

interface IneligibleView : PresenterHolder<IneligibleViewModelContract> {
    fun showLoading()
    fun showContent()
    fun showError(viewModel: ErrorModel)
    fun close()
    override fun showEmpty()
    fun hideLoading()
}
