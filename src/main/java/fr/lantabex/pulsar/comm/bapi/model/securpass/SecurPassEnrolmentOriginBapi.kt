/*
 * Holds a code and a label read from JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both properties are non-null and have no defaults, so a caller must supply both.
 */
data class SecurPassEnrolmentOriginBapi @JsonCreator constructor(
    @JsonProperty(value = "code") val code: String,
    @JsonProperty(value = "label") val label: String
)
