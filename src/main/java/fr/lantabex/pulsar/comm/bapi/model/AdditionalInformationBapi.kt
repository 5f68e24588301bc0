/*
 * Wraps one optional JSON field, message2, which defaults to null when left out of a Kotlin
 * constructor call.
 */
package fr.lantabex.pulsar.comm.bapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class AdditionalInformationBapi @JsonCreator constructor(
    @get:JsonProperty("message2")
    @param:JsonProperty("message2")
    val message2: String? = null)
