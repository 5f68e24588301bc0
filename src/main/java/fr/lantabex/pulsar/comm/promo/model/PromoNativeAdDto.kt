/*
 * Holds one native ad entry mapped to and from JSON; every field is nullable, so a missing key
 * leaves it null.
 */
package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Getter and parameter annotations share each JSON name, such as templateData for promoData, in
 * both directions.
 */
data class PromoNativeAdDto @JsonCreator constructor(
        @get:JsonProperty("id") @param:JsonProperty("id") val id: Int?,
        @get:JsonProperty("name") @param:JsonProperty("name") val name: String?,
        @get:JsonProperty("dateStatusModified") @param:JsonProperty("dateStatusModified") val date: String?,
        @get:JsonProperty("templateData") @param:JsonProperty("templateData") val promoData: TemplateDataNativeAdDto?,
        @get:JsonProperty("CRM_BPCE") @param:JsonProperty("CRM_BPCE") val crmBpce: String?,
        @get:JsonProperty("segment") @param:JsonProperty("segment") val segment: PromoSegmentDto?
)
