/*
 * Fetches the bank's accessible-service calculation with the configured bank code and tracking id,
 * then maps the result into plan tiers.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class AccessibleServicesRepository(private val apiFacade: AgencyLocalSource,
                                   private val configuration: AppConfiguration,
                                   private val extendedServiceMapper: AccessibleServiceMapper) {

    /**
     * A missing tracking id is sent as an empty string instead of null.
     */
    fun getAccessibleServices(): Single<List<PlanTier>> =
            apiFacade.getAccessibleServicesCalculation(configuration.bank.bankCode, configuration.bank.trackingId
                ?: "")
                    .map(extendedServiceMapper::toServiceTypes)
}
