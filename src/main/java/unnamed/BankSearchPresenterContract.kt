package unnamed

/**
 * Presenter of the bank search ([MandateFilterView]): filters the banks by the query typed.
 */
interface BankSearchPresenterContract : ViewPresenter<MandateFilterView> {
    fun filterBanks(filter: String)
}
