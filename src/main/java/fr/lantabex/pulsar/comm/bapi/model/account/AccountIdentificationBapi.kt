/*
 * Jackson-mapped holder for an account's identifier, which defaults to null when not supplied.
 */
package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class AccountIdentificationBapi(
    @JsonProperty("accountId") val accountId: IdBapi? = null
)
