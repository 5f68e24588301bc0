/*
 * Extends ViewPresenter for FundingHubView with confirmation and back-navigation calls.
 */
package unnamed

interface TransferActionView : ViewPresenter<FundingHubView> {
    fun showConfirmation()
    fun navigateBack()
}
