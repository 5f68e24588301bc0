package unnamed

import fr.lantabex.pulsar.comm.bapi.model.mobpay.DigitalCardBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.EligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RegistrationBapi
import fr.lantabex.pulsar.comm.bapi.model.mobpay.RemoveBapi

/**
 * cardId and digitalCardId both come from digitalCardId; missing ids become empty strings.
 */
fun DigitalCardBapi.toDigitalCardEntity(): CardDetailsModel {
    return CardDetailsModel(
        cardId = digitalCardId?.id.orEmpty(),
        digitalProviderId = digitalProviderId?.id.orEmpty(),
        digitalCardId = digitalCardId?.id.orEmpty(),
        status = digitalCardStatus?.code.orEmpty()
    )
}

fun RegistrationBapi.toRegistrationEntity(): CardDetailsModel {
    return CardDetailsModel(
        digitalProviderId = this.digitalProviderId?.id.orEmpty(),
        digitalCardId = this.digitalCardId?.id.orEmpty(),
        status = this.digitalCardStatus?.code.orEmpty(),
        cardId = this.cardId.orEmpty()
    )
}

/**
 * The card id is not read from RemoveBapi here, so the caller supplies it.
 */
fun RemoveBapi.toRemoveEntity(cardId:String): CardDetailsModel {
    return CardDetailsModel(
        digitalProviderId = this.digitalProviderId?.id.orEmpty(),
        digitalCardId = this.digitalCardId?.id.orEmpty(),
        status = this.digitalCardStatus?.code.orEmpty(),
        cardId = cardId
    )
}

/**
 * registrable is always false here. A null provider list gives an empty list, and a null indicator
 * gives false.
 */
fun EligibilityBapi.toEligibilityEntity(): CardDigitalInfo {
    return CardDigitalInfo(
        cardId = cardId.orEmpty(), // Ensure non-null with .orEmpty()
        registrable = false,
        digitalProviderEntities = digitalProviders?.map { provider ->
            DigitalProviderEntity(
                digitalProviderId = provider.digitalProviderId?.id.orEmpty(),
                digitalEligibilityIndicator = provider.digitalEligibilityIndicator ?: false,
                reasons = mapReasons(provider.reasons)
            )
        } ?: emptyList()
    )
}

/**
 * Unknown codes map to PROVIDER_UNAVAILABLE, so output length matches input; null gives empty.
 */
private fun mapReasons(reasons: List<String>?): List<EligibilityReason> {
    return reasons?.map { reason ->
        EligibilityReason.values().find { it.code == reason }
            ?: EligibilityReason.PROVIDER_UNAVAILABLE // Default fallback
    } ?: emptyList()
}
