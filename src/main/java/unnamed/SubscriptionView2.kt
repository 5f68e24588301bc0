package unnamed

import fr.lantabex.pulsar.subscription.ui.subscription.SubscriptionInsurancesModel

/**
 * Subscription screen view showing a title, insurance item models and loading.
 */
interface SubscriptionView2 : BaseView<SubscriptionViewState> {
    fun showTitle(title: String)

    fun showItems(itemModels: SubscriptionInsurancesModel)

    fun showLoading()
}
