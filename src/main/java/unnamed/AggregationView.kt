package unnamed

/**
 * onSearchConstraintChanged accepts null, so implementations must handle a missing text.
 */
interface AggregationView: BaseView<FormView3> {
	fun onAccountClicked(account: SmartWithdrawalAccountUiModel)
	fun onSearchConstraintChanged(constraint: String?)
	fun loadAccounts()
	fun onSearchSubmitted()
}
