/*
 * Holds a digital card registration as read from or written to JSON, with one nullable property
 * per key.
 */
package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class RegistrationBapi
@JsonCreator
constructor(
    @JsonProperty("digitalCardId")
    @get:JsonProperty("digitalCardId")
    val digitalCardId: IdBapi?,
    @JsonProperty("digitalProviderId")
    @get:JsonProperty("digitalProviderId")
    val digitalProviderId: IdBapi?,
    @JsonProperty("digitalCardStatus")
    @get:JsonProperty("digitalCardStatus")
    val digitalCardStatus: ShortTypologyBapi?,
    @JsonProperty("digitalProviderCardId")
    @get:JsonProperty("digitalProviderCardId")
    val digitalProviderCardId: String?,
    @JsonProperty("cardId")
    @get:JsonProperty("cardId")
    val cardId: String?,
    @JsonProperty("walletId")
    @get:JsonProperty("walletId")
    val walletId: String?
)
