/*
 * Jackson binds these three fields through field annotations. value defaults to an empty string
 * and the others to null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonProperty

data class SvkImage(
    @field:JsonProperty("sndUri")
    val sndUri: String? = null,
    @field:JsonProperty("value")
    val value: String = "",
    @field:JsonProperty("uri")
    val uri: String? = null
)
