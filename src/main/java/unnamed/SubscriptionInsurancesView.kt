package unnamed

import fr.lantabex.pulsar.subscription.ui.subscription.SubscriptionInsurancesModel

/**
 * The insurance subscription list (SubscriptionInsurancesFragment): the offers, the message a
 * finished form returns, and the way to the agency when online subscription is not open.
 */
interface SubscriptionInsurancesView : PresenterHolder<SubscriptionInsurancesPresenterContract> {
    fun showItems(items: List<SubscriptionInsurancesModel>)

    fun showError(message: String)

    fun navigateTo(navigationKey: NavigationKey)

    /** Online subscription is not open to this customer: offers the agency instead. */
    fun showRetry()

    fun openContactAgency()

    fun show(throwable: Throwable)
}
