package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * The customer synthesis fetched at login and kept on the device for the analytics data layer
 * and the promotions, when the enriched data layer is on.
 */
class CustomerSynthesisService(
    private val repository: CustomerSynthesisRepository,
    private val cache: CustomerSynthesisCache,
    private val configuration: AppConfiguration,
    userAccountStore: Validator,
) {

    fun isEnabled(): Boolean = configuration.hasFeature(FeatureFlag.ENRICHED_DATA_LAYER_ENABLED)

    fun fetchCustomerData(): Completable =
        repository.getCustomerSynthesis().doOnSuccess(cache::saveResponse).ignoreElement()
}
