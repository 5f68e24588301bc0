package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Objet des marchands top Meniga
 */
data class MerchantsTopMeniga @JsonCreator constructor(
    @JsonProperty("topMerchants") val topMerchants: List<MerchantTopMeniga>? = null,
    @JsonProperty("totalNettoAmount") val totalAmount: Double? = null
) : MenigaResource
