/*
 * Presenter for an insurance hub screen: start() shows a summary built from the configuration's
 * active insurance features, and refresh() shows the use case's pending token as the title.
 */
package unnamed

internal class ContextListPresenter(scheduler: SchedulerProvider,
                                    private val pulsarConfig: AppConfiguration,
                                    private val useCase: InsuranceUseCase) : BasePresenter<InsurancesBlueHubView>(scheduler), InsurancesBlueHubPresenterContract {

    override fun refresh() {
        if (useCase.pendingToken.isNotEmpty()) {
            view.showTitle(useCase.pendingToken)
        }
        // Cleared even when it was already empty, so each token is shown by one refresh only.
        useCase.pendingToken = ""
    }

    override fun start() {
        super.start()
        view.showSummary(SummaryModel(buildItems()))
    }

    private fun loadConfig(): ModuleConfiguration = pulsarConfig.toConfig()

    // sections that cannot be mapped to an item are skipped
    fun buildItems(): List<FeatureSection> = loadConfig().getActiveFeatures<InsuranceSection>().mapNotNull { moduleSectionsModel ->
        FeatureSection.fromFeature(moduleSectionsModel)
    }
}
