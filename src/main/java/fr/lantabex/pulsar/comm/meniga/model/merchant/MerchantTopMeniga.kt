package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Objet d'un marchand top Meniga
 */
data class MerchantTopMeniga @JsonCreator constructor(
    @JsonProperty("merchantId") val merchantId: Long? = null,
    @JsonProperty("text") val text: String? = null,
    @JsonProperty("nettoAmount") val nettoAmount: Double? = null,
    @JsonProperty("transactionCount") val transactionCount: Int? = null,
    @JsonProperty("customAttributes") val customAttributes: CustomAttributesMerchantsTopMeniga? = null
) : MenigaResource
