package unnamed

/**
 * Presenter of a SummaryView with an extra refresh entry point.
 */
interface InsurancesBlueHubPresenterContract : ViewPresenter<SummaryView> {
	fun refresh()
}
