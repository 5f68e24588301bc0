package unnamed

/**
 * Shows an account list, a default state or an empty state, and a loading state.
 */
interface BankSearchView : PresenterHolder<BankSearchPresenterContract> {
    fun showAccounts(accounts: List<BankUiModel>)
    fun showDefaultState()
    fun showEmptyState()
    fun showLoading()
}
