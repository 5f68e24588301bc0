/*
 * ViewPresenter for ItemListView10, adding a handler setter and onStart.
 */
package unnamed

interface DocumentSignaturePresenter : ViewPresenter<ItemListView10> {
	fun setHandler(handler: Currency2)

	fun onStart()
}
