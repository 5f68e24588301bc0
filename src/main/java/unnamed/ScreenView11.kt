/*
 * Declares a paged detail screen view with summary, details, retry, loader, status and message
 * controls, plus step and flag setters.
 */
package unnamed

interface ScreenView11 : PresenterHolder<DetailView3>, PagedListView<DetailView3> {
    fun showSummary(summary: NavigationKey)
    fun hideProgress()
    fun showRetry()
    fun hideRetry()
    /**
     * Overrides an inherited empty-state method without adding a body.
     */
    override fun showEmptyState()
    fun onBack()
    fun setStep(selectedTabs: Int)
    fun showStatus(status: UiConfiguration)
    fun showDetails(details: NavigationKey)
    fun showLoader()
    fun setFlags(firstFlag: Boolean, secondFlag: Boolean, value: Int)
    fun hideLoader()
    fun showMessage(message: String, navigationKey: NavigationKey)
    fun hideSummary()
    fun onRetry()
    fun onClose()
    fun onLoadFinished()
}
