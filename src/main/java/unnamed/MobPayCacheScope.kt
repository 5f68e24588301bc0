/*
 * Defines two cache scopes whose child keys depend on the cached object's type: eligibility by
 * card id, digital cards by digital card id, anything else by its string form.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.DigitalCardBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.EligibilityBapi

enum class MobPayCacheScope : ScopedCacheKey {
    DIGITAL_CARDS,
    ELIGIBILITY;

    override fun getChildId(child: Any?): ScopedCacheKey {
        return when (child) {
            is EligibilityBapi -> EligibilityCacheKey(child.cardId.orEmpty())
            is DigitalCardBapi -> DigitalCardCacheKey(child.digitalCardId?.id.orEmpty())
            else -> FallbackCacheKey(child.toString())
        }
    }
}
