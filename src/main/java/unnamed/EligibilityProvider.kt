package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Whether the customer (bank, tracking id) may subscribe insurances online.
 */
interface EligibilityProvider {
    fun isEligible(bankId: String, trackingId: String): Single<Boolean>
}
