/*
 * Wraps one href string that is non-null and has no default, so a Kotlin caller must always supply
 * it.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class HrefBapi @JsonCreator constructor(
    @get:JsonProperty("href")
    @param:JsonProperty("href")
    val href: String)
