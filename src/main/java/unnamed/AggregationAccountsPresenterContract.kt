package unnamed

/**
 * Presenter of the aggregation products flow ([AggregationAccountsView]): loads the products of a realm
 * user and keeps the title of the screen shown, for the close dialog.
 */
interface AggregationAccountsPresenterContract : ViewPresenter<AggregationAccountsView> {
    var screenTitle: String

    fun loadAccounts(realmUserId: Int)
}
