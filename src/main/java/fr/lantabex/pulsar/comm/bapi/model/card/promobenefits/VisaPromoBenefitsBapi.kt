/*
 * Binds one promo entry: a list of code strings plus one nested detail object under content, each
 * left null when its key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.promobenefits

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class VisaPromoBenefitsBapi @JsonCreator constructor(
    @param:JsonProperty(value = "codes") @get:JsonProperty(value = "codes") val codes: List<String>? = null,
    @param:JsonProperty(value = "content") @get:JsonProperty(value = "content") val content: VisaPromoBenefitsDetailsBapi? = null
)
