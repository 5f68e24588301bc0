package unnamed

/**
 * Presenter of an aggregated bank's screen ([ItemListView]): loads its rows and deletes the bank
 * once the user confirms.
 */
interface BankConfigurationPresenterContract : ViewPresenter<ItemListView> {
    fun onDeleteBankConfirmation(realmUserId: Int, delete: Boolean)

    fun loadItems(realmUserId: Int)
}
