/*
 * Contract adding a title, a click handler receiving a SubscriptionInsurancesModel and a loading
 * call to a BaseView.
 */
package unnamed

import fr.lantabex.pulsar.subscription.ui.subscription.SubscriptionInsurancesModel

interface SubscriptionInsurancesPresenterContract : BaseView<SubscriptionInsurancesView> {
    fun showTitle(title: String)

    fun onItemClick(model: SubscriptionInsurancesModel)

    fun showLoading()
}
