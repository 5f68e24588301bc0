/*
 * Holds the JSON fields of a digital card removal: the same four identifier and status keys as a
 * registration, without cardId or walletId.
 */
package fr.lantabex.pulsar.comm.bapi.model.mobpay

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class RemoveBapi
/**
 * Each key is read and written under one name, and nullable types accept missing keys.
 */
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
    val digitalProviderCardId: String?
)
