package unnamed

/**
 * Adds loading indicator hooks on top of the base view contract.
 */
interface ViewContract : BaseView<OperationTraysView> {
    fun showLoading()
    fun hideLoading()
}
