/*
 * Top of an event description read from JSON, wrapping a nullable Header.
 */
package fr.lantabex.pulsar.comm.bapi.model.event

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Characteristics @JsonCreator constructor(
    @JsonProperty("header") val header: Header? = null
)
