package unnamed

class DetailPresenter(
        scheduler: SchedulerProvider,
        private val pulsarConfig: AppConfiguration,
        private val headerVisible : Boolean
) : BasePresenter<DetailView>(scheduler), DetailScreen {

    override fun showDetails(model: SubscriptionCreditItemEntry) {
        view.openCreditDetail(model.navigationKey)
    }

    /**
     * Header goes first, only when headerVisible; features CreditEntryMapper maps to null are
     * dropped.
     */
    override fun onBack() {
        val promotions = mutableListOf<Any>()
        if (headerVisible) promotions.add(SubscriptionCreditHeaderEntry(SubscriptionCreditResources.header))
        promotions.addAll(items.activeFeatures.mapNotNull { CreditEntryMapper.toEntry(it) })
        view.showEntries(promotions)
    }

    /**
     * Looked up from pulsarConfig on every access, never cached.
     */
    val items: ModuleConfiguration
        get() = SubscriptionConfig.findSubscriptionModule(pulsarConfig)

}
