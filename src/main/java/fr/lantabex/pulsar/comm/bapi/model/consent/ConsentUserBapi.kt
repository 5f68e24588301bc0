package fr.lantabex.pulsar.comm.bapi.model.consent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Represents a user in the consent process.
 */
data class ConsentUserBapi @JsonCreator constructor(
    @JsonProperty("userId") @get:JsonProperty("userId")
    val userId: IdBapi?,
    @JsonProperty("userAgentId") @get:JsonProperty("userAgentId")
    val userAgentId: IdBapi?
)
