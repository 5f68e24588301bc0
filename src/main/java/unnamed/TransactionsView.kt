package unnamed

/**
 * The custom tab's account selection screen: the account rows by family, the validate button's
 * state, and leaving the screen.
 */
interface TransactionsView : PresenterHolder<CustomTabsSelectionView> {

    fun showTransactions(items: List<CustomTabsAccountListItem>)

    fun close()

    fun setLoading(loading: Boolean)
}
