package unnamed

/**
 * Presenter of the debit account list: filters the accounts shown by the search query.
 */
interface AccountDebitPresenterContract : BaseView<AccountCreditListView2> {
    fun filterAccounts(query: String?)
}
