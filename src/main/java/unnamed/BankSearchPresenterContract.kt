package unnamed

/**
 * Presenter of the bank search ([BankSearchView]): filters the banks by the query typed.
 */
interface BankSearchPresenterContract : ViewPresenter<BankSearchView> {
    fun filterBanks(filter: String)
}
