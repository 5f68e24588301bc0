package unnamed

/**
 * Presenter of the debit account list: filters the accounts shown by the search query.
 */
interface AccountDebitPresenterContract : BaseView<AccountCreditListView> {
    fun filterAccounts(query: String?)
}
