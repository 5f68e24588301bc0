package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class for merchant custom attributes object mapping (deserialization).
 *
 * @param paymentLocationTypeCode payment location type codes
 */
data class MerchantCustomAttributesMeniga @JsonCreator constructor(
    @JsonProperty("paymentLocationTypeCode") val paymentLocationTypeCode: List<String>?
)
