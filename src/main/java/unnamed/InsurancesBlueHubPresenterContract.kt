package unnamed

/**
 * Presenter of an InsurancesBlueHubView with an extra refresh entry point.
 */
interface InsurancesBlueHubPresenterContract : ViewPresenter<InsurancesBlueHubView> {
	fun refresh()
}
