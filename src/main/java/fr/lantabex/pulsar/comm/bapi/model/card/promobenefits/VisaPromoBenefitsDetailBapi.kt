/*
 * Holds one benefit entry of three optional strings, which Jackson reads and writes under keys
 * matching the property names.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.promobenefits

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This is a plain class, so instances compare by reference.
 */
class VisaPromoBenefitsDetailBapi @JsonCreator constructor(
    @param:JsonProperty(value = "description") @get:JsonProperty(value = "description") val description: String? = null,
    @param:JsonProperty(value = "visual") @get:JsonProperty(value = "visual") val visual: String? = null,
    @param:JsonProperty(value = "benefitLink") @get:JsonProperty(value = "benefitLink") val benefitLink: String? = null
)
