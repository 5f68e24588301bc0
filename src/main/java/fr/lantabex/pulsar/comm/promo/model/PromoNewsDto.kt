/*
 * Carries one promotional news item through JSON: its template data and segment nest as their own
 * DTOs, and the key CRM_BPCE is bound to crmBpce.
 */
package fr.lantabex.pulsar.comm.promo.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class PromoNewsDto
/**
 * Jackson builds the object through this constructor, matching each parameter by its JSON name; a
 * key absent from the input leaves that property null.
 */
@JsonCreator
constructor(
    @JsonProperty("id")
    @get:JsonProperty("id")
    val id: Int?,
    @JsonProperty("name")
    @get:JsonProperty("name")
    val name: String?,
    @JsonProperty("dateStatusModified")
    @get:JsonProperty("dateStatusModified")
    val date: String?,
    @JsonProperty("templateData")
    @get:JsonProperty("templateData")
    val promoData: TemplateDataNewsDto?,
    @JsonProperty("CRM_BPCE")
    @get:JsonProperty("CRM_BPCE")
    val crmBpce: String?,
    @JsonProperty("segment")
    @get:JsonProperty("segment")
    val segment: PromoSegmentDto?
)
