package unnamed

/**
 * Operations list view with content, empty state, detail, filter results, refresh and retry.
 */
interface AccountOperationView : PresenterHolder<AccountPagerView> {
    fun showOperations(operationsByDate: List<HeaderEntry>)
    fun setEmptyVisible(isVisible: Boolean)
    fun showOperationDetail(operationId: String, position: Int)
    fun showEmptyState()
    fun showOperationItem(operationItem: InsuranceItemEntry)
    fun showFilterResult(
        filterCriteria: InsuranceItemEntry,
        filter: NavigationKey
    )

    fun showRefreshing()
    fun hideLoader()
    fun showRetry()
}
