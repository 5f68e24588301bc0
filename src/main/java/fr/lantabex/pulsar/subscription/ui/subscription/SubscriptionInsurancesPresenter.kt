package fr.lantabex.pulsar.subscription.ui.subscription

import unnamed.AppConfiguration
import unnamed.BasePresenter
import unnamed.ModuleConfiguration
import unnamed.SchedulerProvider
import unnamed.SubscriptionRepository
import unnamed.SubscriptionView
import unnamed.SubscriptionView2
import unnamed.findSubscriptionModule

class SubscriptionInsurancesPresenter(
    scheduler: SchedulerProvider,
    private val pulsarConfig: AppConfiguration,
    private val repository: SubscriptionRepository
) : BasePresenter<SubscriptionView>(scheduler),
    SubscriptionView2 {

    /**
     * An empty message, as sent when the form returned none, shows nothing.
     */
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
        val bankId = pulsarConfig.getSessionInfo().bankId
        val trackingId = pulsarConfig.getSessionInfo().trackingId
        // Missing bank or tracking ids are sent as empty strings.
        subscribe(
            repository.fetchFeatures(
                bankId ?: "",
                trackingId ?: ""
            ),
            {
                // The emitted value is only a success flag; items are read from the module
                // configuration, keep the activeFeatures order and drop non-insurance flags.
                if (it) {
                    view.showItems(getFeatures().activeFeatures.mapNotNull { feature -> SubscriptionInsurancesModel.fromFeature(feature) })
                } else {
                    view.showRetry()
                }
            },
            { view.displayError(it) }
        )
    }

    fun getFeatures(): ModuleConfiguration {
        return findSubscriptionModule(pulsarConfig)
    }

    /**
     * Called from the retry layout's button; opens the contact agency screen.
     */
    override fun showLoading() {
        view.openContactAgency()
    }
}
