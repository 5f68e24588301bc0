package unnamed

/**
 * Presenter of the aggregation product selection ([BankAccountSelectionView]): loads the products,
 * toggles them, and validates or cancels the selection.
 */
interface AccountSelectionContract : ViewPresenter<BankAccountSelectionView> {
    fun onLoad()

    fun onAccountToggled(accountId: String, isChecked: Boolean)

    fun onSelectionReady()

    fun onDone()

    fun onCancel()
}
