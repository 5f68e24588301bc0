/*
 * View contract for enabling controls, showing eligibility items, hiding loading, and closing.
 */
package unnamed

interface FundingHubView : PresenterHolder<TransferActionView> {

    fun setEnabledState(enabled: Boolean)

    fun showItems(items: EligibilityItem)

    fun hideLoading()

    fun onClose()
}
