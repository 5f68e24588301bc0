/*
 * Maps a code and label pair to and from JSON through an explicit Jackson creator constructor.
 */
package fr.lantabex.pulsar.comm.bapi.model.paylibptop

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PaylibPtoPAdhesionTypeBapi @JsonCreator constructor(
    @JsonProperty("code") @get:JsonProperty("code") val code: String? = null,
    @JsonProperty("label") @get:JsonProperty("label") val label: String? = null
)
