package unnamed

/**
 * Presenter of an aggregated bank's screen ([BankConfigurationView]): loads its rows and deletes the bank
 * once the user confirms.
 */
interface BankConfigurationPresenterContract : ViewPresenter<BankConfigurationView> {
    fun onDeleteBankConfirmation(realmUserId: Int, delete: Boolean)

    fun loadItems(realmUserId: Int)
}
