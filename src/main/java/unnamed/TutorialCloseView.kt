package unnamed

interface TutorialCloseView : ViewPresenter<ItemListView7> {

	/**
	 * Presenters call this to close without knowing the concrete view.
	 */
	fun onClose()
}
