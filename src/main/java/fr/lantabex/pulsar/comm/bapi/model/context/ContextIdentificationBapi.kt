/*
 * Jackson-bound holder of a context's id; if the "contextId" key is absent, the field stays null.
 */
package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class ContextIdentificationBapi @JsonCreator constructor(
    @JsonProperty("contextId") val contextId: IdBapi? = null
)
