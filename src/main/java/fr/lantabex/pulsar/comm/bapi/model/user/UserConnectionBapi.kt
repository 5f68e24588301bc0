/*
 * Carries the JSON "lastTime" value as an unparsed, nullable string.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Not a data class, so instances compare by reference.
 */
class UserConnectionBapi @JsonCreator constructor(
    @JsonProperty("lastTime")
    @get:JsonProperty("lastTime")
    val lastTime: String? = null
)
