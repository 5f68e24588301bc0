/*
 * View contract for showing messages and loading, and for confirming a saved opt-in.
 */
package unnamed

interface EmailIncitementView : PresenterHolder<ItemListView3> {
  fun showMessage(message: Message)
  fun showLoading()
  fun showOptInSaved()
}
