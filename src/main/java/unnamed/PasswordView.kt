package unnamed

/**
 * View contract for ScreenView6; both errors and warnings carry a TransactionUIModel.
 */
interface PasswordView: BaseView<ScreenView6> {
    fun showLoading()
    fun showError(transactionUI: TransactionUIModel)
    fun showWarning(transactionUI: TransactionUIModel)

    /** Loads the next page; with [checkIfDataLoading] false, whether one is due is not checked. */
    fun requestNextPage(checkIfDataLoading: Boolean)
    fun loadNextPage()
}
