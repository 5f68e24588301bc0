/*
 * Adds calls to show and hide a loading indicator to the operation trays view contract.
 */
package unnamed

interface OperationTraysLoadingContract : BaseView<OperationTraysView> {
    fun showLoading()
    fun hideLoading()
}
