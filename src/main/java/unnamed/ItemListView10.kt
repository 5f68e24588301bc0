/*
 * View contract that shows items and toggles its enabled state, enabled by default.
 */
package unnamed

interface ItemListView10 : PresenterHolder<DocumentSignaturePresenter> {

  fun setEnabled(enabled: Boolean = true)

  fun showItems(items: List<Currency2>)
}
