/*
 * Pairs two optional code-label values bound to the JSON keys typeAgentEconomique and
 * typeClientele for both reading and writing; either may be null.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ClientTypeMapi @JsonCreator constructor(
        @JsonProperty("typeAgentEconomique") @get:JsonProperty("typeAgentEconomique") val typeAgentEconomique: CodeLabelTypeMapi? = null,
        @JsonProperty("typeClientele") @get:JsonProperty("typeClientele") val typeClientele: CodeLabelTypeMapi? = null
)
