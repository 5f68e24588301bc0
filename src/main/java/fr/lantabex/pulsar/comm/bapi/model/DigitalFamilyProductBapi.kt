/*
 * Holds a code and label pair, both nullable and defaulting to null, bound to JSON through Jackson
 * annotations.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DigitalFamilyProductBapi @JsonCreator constructor(
    @get:JsonProperty("code")
    @param:JsonProperty("code")
    val code: String? = null,
    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = null)
