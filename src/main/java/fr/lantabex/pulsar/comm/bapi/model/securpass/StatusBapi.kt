/*
 * Holds a code and label pair as nullable strings bound to same-named JSON keys, with empty
 * strings as their Kotlin defaults.
 */
package fr.lantabex.pulsar.comm.bapi.model.securpass

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class StatusBapi @JsonCreator constructor(
    @param:JsonProperty("code") @get:JsonProperty("code") val code: String? = "",
    @param:JsonProperty("label") @get:JsonProperty("label") val label: String? = ""
)
