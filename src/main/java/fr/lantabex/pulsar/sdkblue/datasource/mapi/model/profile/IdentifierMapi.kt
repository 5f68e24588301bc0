/*
 * Maps the JSON keys codeBanque and identifiant to bankCode and identifier for reading and
 * writing; both are nullable and default to null.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class IdentifierMapi @JsonCreator constructor(
        @JsonProperty("codeBanque") @get:JsonProperty("codeBanque") val bankCode: String? = null,
        @JsonProperty("identifiant") @get:JsonProperty("identifiant") val identifier: String? = null
)
