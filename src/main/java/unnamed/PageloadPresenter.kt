/*
 * On start, sends a page-load analytics tag and turns the subscription module's active feature
 * flags into product types. It then renders the hub with those products. Flags with no matching
 * product are dropped.
 */
package unnamed

/**
 * Presenter implementation of [SubscriptionHubPresenter]
 */
class PageloadPresenter(scheduler: SchedulerProvider, private val pulsarConfig: AppConfiguration, private val tagManager: AnalyticsTagger):
    BasePresenter<PageView>(scheduler), SubscriptionHubPresenter {

    override fun start() {
        super.start()
        val trackingData = "souscrire_application_Pageload_souscrire"
        tagManager.tag(trackingData)
        val productsAllowed = mutableListOf<ProductType>()
        // The product list keeps the order in which the active features are returned.
        loadOffers().getActiveFeatures<SubscriptionFlag>().forEach {
            val product = ProductType.fromFeature(it)
            if (product != null) {
                productsAllowed.add(product)
            }
        }
        view.render(SubscriptionHubModel(productsAllowed))
    }

    private fun loadOffers() = pulsarConfig.subscriptionModule
}
