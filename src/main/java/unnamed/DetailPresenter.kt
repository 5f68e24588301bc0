/*
 * Presenter for a CreditsView that builds credit entries from the subscription module of the app
 * configuration and passes an entry's navigation key on to the view.
 */
package unnamed

class DetailPresenter(
        scheduler: SchedulerProvider,
        private val pulsarConfig: AppConfiguration,
        private val headerVisible : Boolean
) : BasePresenter<CreditsView>(scheduler), CreditsPresenterContract {

    override fun showDetails(model: SubscriptionCreditItemEntry) {
        view.navigate(model.navigationKey)
    }

    override fun onBack() {
        // Rebuilds the list from scratch on each call: a header comes first when headerVisible is
        // true, then one entry per active Titled feature; features that CreditEntryMapper maps to
        // null are dropped.
        val promotions = mutableListOf<SubscriptionCreditEntry>()
        if (headerVisible) promotions.add(SubscriptionCreditHeaderEntry(SubscriptionCreditResources.header))
        promotions.addAll(items.getActiveFeatures<Titled>().mapNotNull { CreditEntryMapper.toEntry(it) })
        view.showItems(promotions)
    }

    /**
     * Read through pulsarConfig on each access rather than cached.
     */
    val items: ModuleConfiguration
        get() = pulsarConfig.subscriptionModule

}
