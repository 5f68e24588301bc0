/*
 * Registers the subscription presenters as Koin factories, which create a new instance on each
 * request, and the eligibility provider as a single shared instance.
 */
package unnamed

import org.koin.core.module.Module

internal object SubscriptionModuleDefinition : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.apply {
            // Each factory object is passed as the definition, so its invoke receives the scope
            // and the injection parameters.
            factory<SubscriptionHubPresenter>(definition = SubscriptionPresenterFactory)

            factory<CreditsPresenterContract>(definition = GatedPresenterFactory)

            factory<SubscriptionInsurancesPresenterContract>(definition = SubscriptionDetailFactory)

            // The insurance subscription screen's eligibility check (SubscriptionDetailFactory).
            single<EligibilityProvider> { PegaEligibilityService(get(), get()) }
        }
    }
}
