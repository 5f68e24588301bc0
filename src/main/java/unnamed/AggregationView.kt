package unnamed

/**
 * showMessage accepts null, so implementations must handle a missing text.
 */
interface AggregationView: BaseView<FormView3> {
	fun showAccount(account: SmartWithdrawalAccountUiModel)
	fun showMessage(message: String?)
	fun showLoading()
	fun showError()
}
