package unnamed

interface ItemsView2 : PresenterHolder<IntradaySettingsAccountsPresenterContract> {
    fun clearItems()
    fun showItems(accountModels: List<IntradaySettingsItem>)

    /** Shows the error of a failed load. */
    fun showErrorMessage(throwable: Throwable)
    /**
     * Title and message are nullable. The flag alone controls the search filter.
     */
    fun showResult(showSearchFilter: Boolean, title: String?, message: String?)
}
