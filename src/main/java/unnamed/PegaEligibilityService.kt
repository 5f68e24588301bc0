/*
 * Decides whether a bank and tracking id are eligible. When the ELIGIBILITY_PEGA feature is on, it
 * asks the remote client and passes fixed offer and product codes.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

class PegaEligibilityService(
    private val wapiFacade: BlueInsuranceResourceClient,
    private val pulsarConfiguration: AppConfiguration
) : EligibilityProvider {
    override fun isEligible(bankId: String, trackingId: String): Single<Boolean> {
        return if (pulsarConfiguration.hasFeature(InsuranceSection.ELIGIBILITY_PEGA)) {
            wapiFacade.checkEligibility(
                bankId,
                trackingId,
                ProductIdentifier.OFFER_ID.code,
                ProductIdentifier.PRODUCT_ID.code
            )
        } else {
            // With the feature off, every caller is treated as eligible through an
            // already-completed Single.
            Single.just(true)
        }
    }
}
