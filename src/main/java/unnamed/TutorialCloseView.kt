/*
 * View contract over ItemListView7 that exposes a single onClose callback.
 */
package unnamed

interface TutorialCloseView : BaseView<ItemListView7> {

	fun onClose()
}
