package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.jetonreroutage

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * [SJROutsideGroupTokenWapi] is a request object by calling webservice
 */
data class SJROutsideGroupTokenWapi @JsonCreator constructor(@JsonProperty("idProduit") val idProduit: String? = null)
