/*
 * Carries a digital card's provider, device, type, status, wallet and provider-side identifiers as
 * a HAL resource, with Jackson filling each nullable field from the same-named JSON key through
 * the annotated constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * No parameter has a default, so Kotlin callers must pass all eight; generated equality, hashing
 * and copy consider only these constructor fields.
 */
data class DigitalCardBapi @JsonCreator constructor(
    @JsonProperty("digitalProviderId") val digitalProviderId: IdBapi?,
    @JsonProperty("deviceType") val deviceType: ShortTypologyBapi?,
    @JsonProperty("digitalCardId") val digitalCardId: IdBapi?,
    @JsonProperty("digitalCardType") val digitalCardType: ShortTypologyBapi?,
    @JsonProperty("digitalCardStatus") val digitalCardStatus: ShortTypologyBapi?,
    @JsonProperty("walletId") val walletId: String?,
    @JsonProperty("panDigitalProvider") val panDigitalProvider: String?,
    @JsonProperty("digitalProviderCardId") val digitalProviderCardId: String?
) : HalResource()
