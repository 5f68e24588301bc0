/*
 * Declares what the quick balance settings contract handles: account details, loading and enabled
 * flags, an empty state, and refresh.
 */
package unnamed

interface QuickBalanceSettingsPresenterContract : ViewPresenter<QuickBalanceSettingsView> {
    fun showDetail(detail: AugmentedAccountDetails)
    fun setLoading(loading: Boolean)
    fun setEnabled(enabled: Boolean)
    fun showEmpty()
    fun refresh()
}
