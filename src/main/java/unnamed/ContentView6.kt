/*
 * View contract that a confirmation presenter drives to show account detail, end progress, offer
 * retry or list operations in error.
 */
package unnamed

internal interface ContentView6 : PresenterHolder<OperationTraysViewConfirmationPresenterContract> {

    fun showAccountDetail(viewModel: OperationTraysConfirmationUiModel,)

    fun hideProgress()

    fun showRetry()

    fun showItems(items: List<OperationInError>)
}
