package unnamed

/**
 * View contract for ScreenView6; both errors and warnings carry a TransactionUIModel.
 */
interface PasswordView: BaseView<ScreenView6> {
    fun showLoading()
    fun showError(transactionUI: TransactionUIModel)
    fun showWarning(transactionUI: TransactionUIModel)
}
