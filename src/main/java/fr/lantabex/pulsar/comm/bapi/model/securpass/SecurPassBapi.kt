/*
 * Pairs an identification part and an identity part from one JSON object; either one may be absent
 * and default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SecurPassBapi @JsonCreator constructor(
    @JsonProperty(value = "identification") val identification: SecurPassIdentificationBapi? = null,
    @JsonProperty(value = "identity") val identity: SecurPassIdentityBapi? = null
)
