/*
 * View contract for showing entries, an empty state, or details reached through a navigation key.
 */
package unnamed

interface OperationListView2 : PresenterHolder<MyRequestsView> {
    fun showItems(items: List<PaymentMethodEntry>, isRefresh: Boolean)
    override fun showEmpty()
    fun showDetails(navigationKey: NavigationKey)
}
