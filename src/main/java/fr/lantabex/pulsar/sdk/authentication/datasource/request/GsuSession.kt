/*
 * Holds session data as nullable strings. The @param annotations bind the JSON keys accessToken,
 * clientId and urlAsGateway when Jackson builds it, and the @get annotations keep the same keys on
 * output.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.request

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class GsuSession @JsonCreator constructor(
    @param:JsonProperty("accessToken")
    @get:JsonProperty("accessToken")
    val accessToken: String?,
    @param:JsonProperty("clientId")
    @get:JsonProperty("clientId")
    val clientId: String?,
    @param:JsonProperty("urlAsGateway")
    @get:JsonProperty("urlAsGateway")
    val urlAsGateway: String?
)
