/*
 * Contract for a screen that lists credit accounts. It covers loading, refresh, content, empty and
 * error states, and receives transfer, legal and external account lists. The legal and external
 * lists may be null.
 */
package unnamed

interface AccountCreditListView2 : PresenterHolder<AccountDebitPresenterContract>, GenericMessageDisplay {

    fun setLoading(isLoading: Boolean)

    fun showRefresh()

    fun showContent()

    fun showEmptyState()

    override fun showError()

    fun hideError()

    fun showAccounts(
        type: String,
        isInternalDemandEnabled: Boolean,
        transferAccounts: List<TransferAccount>,
        legalAccounts: List<TransferAccount>?,
        externalAccounts: List<TransferAccount>?,
    )
}
