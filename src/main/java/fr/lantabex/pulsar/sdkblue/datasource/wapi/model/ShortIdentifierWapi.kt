/*
 * Carries a bank code and identifier under the JSON keys codeBanque and identifiant.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ShortIdentifierWapi @JsonCreator constructor(
    @JsonProperty("codeBanque") @get:JsonProperty("codeBanque") val bankCode: String? = null,
    @JsonProperty("identifiant") @get:JsonProperty("identifiant") val identifier: String? = null
)
