/*
 * Holds the cooling-off period before signing; the DTO constructor passes its nullable
 * characteristics value through orZero.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.homeloan.CalculateDayBeforeSigningBapi

data class CalculateDaysBeforeSigning(
    val coolingOffPeriodBeforeSigning: Int
) {
    constructor(dto: CalculateDayBeforeSigningBapi) : this(
        coolingOffPeriodBeforeSigning = dto.characteristics
            ?.coolingOffPeriodBeforeSigning
            .orZero()
    )
}
