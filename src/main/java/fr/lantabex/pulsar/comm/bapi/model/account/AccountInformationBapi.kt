/*
 * Jackson-mapped pair of identifiers linking an account to its contract and banking client, both
 * defaulting to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class AccountInformationBapi(
    @JsonProperty("contractId") val contractId: IdBapi? = null,
    @JsonProperty("bankingClientId") val bankingClientId: IdBapi? = null
)
