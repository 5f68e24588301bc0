/*
 * Wraps the top-level items list of promo entries and also carries whatever HalSingleResource
 * declares.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.promobenefits

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class VisaPromoBenefitsItemsBapi @JsonCreator constructor(
    @param:JsonProperty(value = "items") @get:JsonProperty(value = "items") val items: List<VisaPromoBenefitsBapi>? = null
) : HalSingleResource()
