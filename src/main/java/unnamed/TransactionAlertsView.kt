package unnamed

interface TransactionAlertsView : PresenterHolder<AccountSelectionContract> {

    fun showEmptyState()

    fun setLoading(isLoading: Boolean)

    fun setSwitchChecked(checked: Boolean)

    /**
     * Shows the subscriptions together with a single enabled flag shared by all of them.
     */
    fun showSubscriptions(subscriptions: List<AccountListItem>, isEnabled: Boolean)

    fun hideContent()

    fun showAlert(errorHolder: ErrorHolder)

    fun showRetry()
}
