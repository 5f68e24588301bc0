/*
 * Wraps one online payment information object, bound to the JSON key onlinePaymenInformation, as a
 * HAL single resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.digitalcard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * As a data class, equals and copy cover this one field.
 */
data class OnlinePaymentInformationResponseBapi @JsonCreator constructor(
    @JsonProperty("onlinePaymenInformation")
    val onlinePaymenInformation: OnlinePaymentInformationBapi? = null
) : HalSingleResource()
