package unnamed

/**
 * Presenter of the aggregation product selection ([TransactionAlertsView]): loads the products,
 * toggles them, and validates or cancels the selection.
 */
interface AccountSelectionContract : ViewPresenter<TransactionAlertsView> {
    fun onLoad()

    fun onAccountToggled(accountId: String, isChecked: Boolean)

    fun onSelectionReady()

    fun onDone()

    fun onCancel()
}
