/*
 * Describes a sort order in JSON as an attribute name plus a direction string, each bound by the
 * same property name both ways; both default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SortBapi @JsonCreator constructor(
    @JsonProperty("attributeName")
    @get:JsonProperty("attributeName")
    val attributeName: String? = null,
    @JsonProperty("direction")
    @get:JsonProperty("direction")
    val direction: String? = null
)
