/*
 * Pairs a bank id string with a user id held as an IdBapi, both nullable and read from the bankId
 * and userId keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.event

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class UserIdentification @JsonCreator constructor(
    @JsonProperty("bankId") val bankId: String? = null,
    @JsonProperty("userId") val userId: IdBapi? = null
)
