/*
 * Holds a batch id with a code and label, mapped to JSON by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The defaults are empty strings rather than null, though null is still accepted.
 */
data class BatchResponseBapi @JsonCreator constructor(
    @get:JsonProperty("batchId")
    @param:JsonProperty("batchId")
    val batchId: String? = "",
    @get:JsonProperty("code")
    @param:JsonProperty("code")
    val code: String? = "",
    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = "")
