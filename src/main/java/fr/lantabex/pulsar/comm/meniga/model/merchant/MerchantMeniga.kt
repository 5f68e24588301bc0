package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Objet marchand de Meniga
 */
data class MerchantMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: Int? = null,
    @JsonProperty("name") val name: String? = null,
    @JsonProperty("identifier") val identifier: String? = null,
    @JsonProperty("address") val address: AddressMeniga? = null,
    @JsonProperty("customAttributes") val customAttributes: MerchantCustomAttributesMeniga? = null
) : MenigaResource
