package unnamed

/**
 * Presenter of a SummaryView with an extra refresh entry point.
 */
interface RefreshPresenter : ViewPresenter<SummaryView> {
	fun refresh()
}
