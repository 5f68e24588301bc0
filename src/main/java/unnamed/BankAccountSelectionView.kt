/*
 * Declares what a presenter can make the bank account selection screen do: load, show empty,
 * retry, alerts and subscriptions.
 */
package unnamed

interface BankAccountSelectionView : PresenterHolder<AccountSelectionContract> {

    fun showEmptyState()

    fun setLoading(isLoading: Boolean)

    fun setSwitchChecked(checked: Boolean)

    fun showSubscriptions(subscriptions: List<ProductSelectionItem>, isEnabled: Boolean)

    fun hideContent()

    fun showAlert(label: Message)

    fun showRetry()
}
