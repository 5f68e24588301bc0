/*
 * Holds an interaction id with a code and label, all nullable and defaulting to null, mapped to
 * JSON by Jackson.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class InteractionResponseBapi @JsonCreator constructor(
    @get:JsonProperty("interactionId")
    @param:JsonProperty("interactionId")
    val interactionId: String? = null,
    @get:JsonProperty("code")
    @param:JsonProperty("code")
    val code: String? = null,
    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = null)
