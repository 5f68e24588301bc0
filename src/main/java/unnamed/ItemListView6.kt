/*
 * Declares the view calls for showing a list of orders, search results or an empty state.
 */
package unnamed

interface ItemListView6: PresenterHolder<ItemListView5> {
	fun showItems(items:List<Order>)
	fun showSearchResults(items:List<Order>)
	fun showEmptyState()
}
