/*
 * View contract for account selection: accounts, an empty state, an optional title and date.
 */
package unnamed

interface AccountSelectionView2 : PresenterHolder<AccountSelectionPresenter> {

    fun showItems(accounts: List<AccountSummary>, canSelectAccount: Boolean)

    fun showEmptyState()

    fun showTitle(title: String?)

    fun showDate(date: Message?)
}
