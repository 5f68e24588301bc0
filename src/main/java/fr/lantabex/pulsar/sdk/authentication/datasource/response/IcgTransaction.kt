/*
 * IcgResponse variant Jackson reads for one transaction: string-keyed contexts, current step,
 * response, id and locale.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Built from Kotlin without arguments, context is an empty map, id is empty and locale is en.
 */
data class IcgTransaction @JsonCreator constructor(
    @JsonProperty("context") val context: Map<String, Context>? = emptyMap(),
    @JsonProperty("step") val step: Step? = null,
    @JsonProperty("id") val id: String = "",
    @JsonProperty("locale") val locale: String = "en",
    @JsonProperty("response") val response: Response? = null
): IcgResponse()
