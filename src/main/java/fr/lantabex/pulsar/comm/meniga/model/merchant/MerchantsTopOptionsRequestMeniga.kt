package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Objet contenant les options d'un request pour les marchands top Meniga
 */
data class MerchantsTopOptionsRequestMeniga @JsonCreator constructor(
    @JsonProperty("maxMerchants") val maxMerchants: Int? = null,
    @JsonProperty("subscribersOnly") val subscribersOnly: Boolean? = null,
    @JsonProperty("includeTotals") val includeTotals: Boolean? = null,
    @JsonProperty("includeUnMappedMerchants") val includeUnMappedMerchants: Boolean? = null,
    @JsonProperty("fields") val fields: String? = null
)
