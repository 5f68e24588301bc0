/*
 * Screen contract for a list of operations grouped under date headers, with one operation's detail
 * or filter result, and loader, empty, retry and error states.
 */
package unnamed

interface AccountOperationView : PresenterHolder<DetailView2> {
    fun showOperations(operationsByDate: List<HeaderEntry>)
    fun setEmptyVisible(isVisible: Boolean)
    fun showOperationDetail(contractId: String, picto: Int)
    fun showEmptyState()
    fun showOperationItem(item: InsuranceItemEntry)
    fun showFilterResult(
        itemEntry: InsuranceItemEntry,
        actionId: NavigationKey
    )

    /** Opens the insurance simulation. */
    fun showDetailProcess()
    fun hideLoader()
    fun showRetry()
    fun show(throwable: Throwable)
}
