/*
 * View contract for an order list: items, emptiness, loading and empty state.
 */
package unnamed

interface ItemListView5 : BaseView<ItemListView6> {

    fun showEmptyState()

    fun isEmpty(): Boolean

    fun getItems(): List<Order>

    fun setLoading(isLoading: Boolean)
}
