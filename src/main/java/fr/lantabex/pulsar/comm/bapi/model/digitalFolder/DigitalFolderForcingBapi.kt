/*
 * Carries a forcing decision as two optional Boolean flags and an optional comment, each mapped to
 * a JSON key of the same name.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each Boolean? flag has three states: true, false, or null when its key is absent or null.
 */
data class DigitalFolderForcingBapi @JsonCreator constructor(
        @param:JsonProperty("compatibilityIndicator")
        @get:JsonProperty("compatibilityIndicator")
        val compatibilityIndicator: Boolean? = null,
        @param:JsonProperty("indicator")
        @get:JsonProperty("indicator")
        val indicator: Boolean? = null,
        @param:JsonProperty("comment")
        @get:JsonProperty("comment")
        val comment: String? = null
)
