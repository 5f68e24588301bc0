/*
 * Models a JSON reply with a non-null SAML post object and status, plus an optional unlocking date
 * kept as raw text.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The samlPost property is bound to the key saml2_post in both directions.
 */
data class Response @JsonCreator constructor(
    @JsonProperty("saml2_post")
    @get:JsonProperty("saml2_post")
    val samlPost: SamlResponse,
    @JsonProperty("status")
    @get:JsonProperty("status")
    val status: String,
    @JsonProperty("unlockingDate")
    @get:JsonProperty("unlockingDate")
    val unlockingDate: String? = null
)
