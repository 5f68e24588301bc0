/*
 * On start, asks the eligibility provider whether the session's bank and tracking ids are
 * eligible. If they are, the view receives one entry for each active subscription flag that maps
 * to an insurance model; otherwise it shows the retry panel, and a failure goes to view.show. Item
 * taps and form end messages are passed straight back to the view.
 */
package fr.lantabex.pulsar.subscription.ui.subscription

import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ModuleConfiguration
import unnamed.SchedulerProvider
import unnamed.SubscriptionFlag
import unnamed.EligibilityProvider
import unnamed.SubscriptionInsurancesView
import unnamed.SubscriptionInsurancesPresenterContract
import unnamed.subscriptionModule

class SubscriptionInsurancesPresenter(
    scheduler: SchedulerProvider,
    private val pulsarConfig: AppConfiguration,
    private val repository: EligibilityProvider
) : BasePresenter<SubscriptionInsurancesView>(scheduler),
    SubscriptionInsurancesPresenterContract {

    override fun showTitle(endFormMessage: String) {
        if (endFormMessage.isNotEmpty()) {
            view.showError(endFormMessage)
        }
    }

    override fun onItemClick(model: SubscriptionInsurancesModel) {
        view.navigateTo(model.navigationKey)
    }

    override fun start() {
        super.start()
        // Null session ids are sent as empty strings, so the eligibility check still runs.
        val bankId = pulsarConfig.session().bankId
        val trackingId = pulsarConfig.session().trackingId
        subscribe(
            repository.isEligible(
                bankId ?: "",
                trackingId ?: ""
            ),
            {
                if (it) {
                    // Flags with no matching model are dropped, so when no flag matches the view
                    // gets an empty list rather than the retry panel.
                    view.showItems(getFeatures().getActiveFeatures<SubscriptionFlag>().mapNotNull { feature -> SubscriptionInsurancesModel.fromFeature(feature) })
                } else {
                    view.showRetry()
                }
            },
            { view.show(it) }
        )
    }

    fun getFeatures(): ModuleConfiguration {
        return pulsarConfig.subscriptionModule
    }

    /**
     * This is called by the retry button and opens the agency contact screen instead of reloading
     * the list.
     */
    override fun showLoading() {
        view.openContactAgency()
    }
}
