/*
 * View contract for showing a message, an account list, an empty state and refresh progress.
 */
package unnamed

interface AccountSelectionView: PresenterHolder<DatePickerView> {

    fun showMessage(message: String)

    fun showAccounts(accounts: AccountList)

    fun showEmptyState()

    fun setRefreshing(refreshing: Boolean)

}
