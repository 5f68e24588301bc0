package unnamed

/**
 * Presenter of the aggregation products flow ([CardScreenView]): loads the products of a realm
 * user and keeps the title of the screen shown, for the close dialog.
 */
interface AggregationAccountsPresenterContract : ViewPresenter<CardScreenView> {
    var screenTitle: String

    fun loadAccounts(realmUserId: Int)
}
