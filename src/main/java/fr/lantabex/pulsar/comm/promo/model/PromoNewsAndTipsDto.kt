package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * News and Tips response data.
 */
data class PromoNewsAndTipsDto @JsonCreator constructor(
        @get:JsonProperty("id") @param:JsonProperty("id") val id: Int?,
        @get:JsonProperty("name") @param:JsonProperty("name") val name: String?,
        @get:JsonProperty("dateStatusModified") @param:JsonProperty("dateStatusModified") val date: String?,
        @get:JsonProperty("templateData") @param:JsonProperty("templateData") val promoData: TemplateDataNewsAndTipsDto?,
        @get:JsonProperty("CRM_BPCE") @param:JsonProperty("CRM_BPCE") val crmBpce: String?,
        @get:JsonProperty("segment") @param:JsonProperty("segment") val segment: PromoSegmentDto?
)
