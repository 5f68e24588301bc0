/*
 * Jackson-read form to submit when starting authentication: method, action and parameters fulfil
 * FullRedirectResponse, while enctype is its own encoding field.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Only action may be null, despite its empty-string default.
 */
data class InitAuthResponse @JsonCreator constructor(
    @JsonProperty("enctype") val enctype: String = "",
    @JsonProperty("method") override val method: String = "",
    @JsonProperty("action") override val action: String? = "",
    @JsonProperty("parameters") override val parameters: Map<String, String> = emptyMap()
): FullRedirectResponse
