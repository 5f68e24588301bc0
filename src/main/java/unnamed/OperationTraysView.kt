/*
 * View contract for operation trays, covering loading, error, empty state and closing.
 */
package unnamed

interface OperationTraysView : BaseView<OperationTraysPresenter> {
    fun showLoading()
    fun hideLoading()
    fun showError()
    fun showEmptyState()
    fun close()
}
