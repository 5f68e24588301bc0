package fr.lantabex.pulsar.comm.meniga.model.merchant

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Data class for top merchants custom attributes object mapping (deserialization).
 *
 * @param logoUrl url of merchant logo
 * @param isSubscription values flagging a merchant as subscription.
 * @param categoryDisplay Category display for the merchant.
 *
 */
data class CustomAttributesMerchantsTopMeniga @JsonCreator constructor(
    @JsonProperty("isSubscription") val isSubscription: List<String>? = null,
    @JsonProperty("logoUrl") val logoUrl: List<String>? = null,
    @JsonProperty("categoryDisplay") val categoryDisplay: List<String>? = null
) : MenigaResource
