package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Objet contenant les filtres pour les marchands top Meniga
 */
data class MerchantsTopFilterMeniga @JsonCreator constructor(
    @JsonProperty("periodFrom") val periodFrom: String? = null,
    @JsonProperty("periodTo") val periodTo: String? = null,
    @JsonProperty("merchantIds") val merchantIds: String? = null
)
