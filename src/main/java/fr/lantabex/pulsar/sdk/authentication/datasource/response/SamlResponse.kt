/*
 * Carries a SAML response value and the method and action that FullRedirectResponse requires. It
 * also exposes that value as a one-entry parameter map.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class SamlResponse @JsonCreator constructor(
    @JsonProperty("samlResponse")
    val samlResponse: String,
    @JsonProperty("method")
    override val method: String,
    @JsonProperty("action")
    override val action: String
) : FullRedirectResponse {
    /**
     * The map is rebuilt on every read and ignored by Jackson, so serialising writes no parameters
     * key. Its only key is samlResponse.
     */
    @get:JsonIgnore
    override val parameters: Map<String, String>
        get() = mapOf("samlResponse" to samlResponse)
}
