/*
 * Holds a code and label pair under those JSON keys; unlike the read-only fields beside it, both
 * are mutable vars defaulting to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PeriodicityBapi @JsonCreator constructor(
    @get:JsonProperty("code") @param:JsonProperty("code") var code: String? = null,
    @get:JsonProperty("label") @param:JsonProperty("label") var label: String? = null
)
