/*
 * Converts the bapi models for digital cards, registration, removal and eligibility into domain
 * entities. Each missing id, code or list becomes an empty string or empty list, so the results
 * have no null fields.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.mobpay.DigitalCardBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.EligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RegistrationBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RemoveBapi

fun DigitalCardBapi.toDigitalCardEntity(): DigitalCardEntity {
    // cardId is also taken from digitalCardId, so both fields hold the same value.
    return DigitalCardEntity(
        cardId = digitalCardId?.id.orEmpty(),
        providerId = digitalProviderId?.id.orEmpty(),
        digitalCardId = digitalCardId?.id.orEmpty(),
        status = digitalCardStatus?.code.orEmpty()
    )
}

fun RegistrationBapi.toRegistrationEntity(): DigitalCardEntity {
    return DigitalCardEntity(
        providerId = this.digitalProviderId?.id.orEmpty(),
        digitalCardId = this.digitalCardId?.id.orEmpty(),
        status = this.digitalCardStatus?.code.orEmpty(),
        cardId = this.cardId.orEmpty()
    )
}

/**
 * cardId comes from the caller, not from the response.
 */
fun RemoveBapi.toRemoveEntity(cardId:String): DigitalCardEntity {
    return DigitalCardEntity(
        providerId = this.digitalProviderId?.id.orEmpty(),
        digitalCardId = this.digitalCardId?.id.orEmpty(),
        status = this.digitalCardStatus?.code.orEmpty(),
        cardId = cardId
    )
}

/**
 * registrable is always false here. A provider with no eligibility indicator counts as not
 * eligible.
 */
fun EligibilityBapi.toEligibilityEntity(): CardDigitalInfo {
    return CardDigitalInfo(
        cardId = cardId.orEmpty(), // Ensure non-null with .orEmpty()
        registrable = false,
        providers = digitalProviders?.map { provider ->
            DigitalProviderEntity(
                id = provider.digitalProviderId?.id.orEmpty(),
                isEligible = provider.digitalEligibilityIndicator ?: false,
                reasons = mapReasons(provider.reasons)
            )
        } ?: emptyList()
    )
}

/**
 * Keeps one output per input reason, e.g. a known code and an unknown code give that reason and
 * then PROVIDER_UNAVAILABLE. A null list gives an empty list.
 */
private fun mapReasons(reasons: List<String>?): List<EligibilityReason> {
    return reasons?.map { reason ->
        EligibilityReason.values().find { it.code == reason }
            ?: EligibilityReason.PROVIDER_UNAVAILABLE // Default fallback
    } ?: emptyList()
}
