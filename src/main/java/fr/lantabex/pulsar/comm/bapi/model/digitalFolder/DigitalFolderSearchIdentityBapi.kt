/*
 * Carries the label and status criteria of a digital folder search; both are optional and default
 * to null when absent from the JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class DigitalFolderSearchIdentityBapi @JsonCreator constructor(
    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = null,

    @get:JsonProperty("status")
    @param:JsonProperty("status")
    val status: ShortTypologyBapi? = null


)
