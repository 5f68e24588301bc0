/*
 * Holds the three optional strings under a detail block's conditionsProspect key. Jackson maps
 * description, disclaimer and link by name and leaves any absent key null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.promobenefits

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class VisaPromoBenefitsProspectBapi @JsonCreator constructor(
    @param:JsonProperty(value = "description") @get:JsonProperty(value = "description") val description: String? = null,
    @param:JsonProperty(value = "disclaimer") @get:JsonProperty(value = "disclaimer") val disclaimer: String? = null,
    @param:JsonProperty(value = "link") @get:JsonProperty(value = "link") val link: String? = null
)
