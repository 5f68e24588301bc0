/*
 * Wraps a PersonIdBapi under the JSON "userId" field.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Built without arguments, userId is a fresh PersonIdBapi rather than null.
 */
data class UserIdBapi @JsonCreator constructor(
    @JsonProperty("userId")
    @get:JsonProperty("userId")
    val userId: PersonIdBapi = PersonIdBapi()
)
