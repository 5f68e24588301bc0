/*
 * Carries an account reference as a nullable type and value pair, bound to JSON through Jackson
 * annotations.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AccountRefBapi @JsonCreator constructor(
    @get:JsonProperty("type")
    @param:JsonProperty("type")
    val type: String?,
    @get:JsonProperty("value")
    @param:JsonProperty("value")
    val value: String?)
