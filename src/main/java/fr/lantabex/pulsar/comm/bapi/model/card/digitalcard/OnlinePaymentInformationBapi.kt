/*
 * Models online payment information as digital card characteristics under the key characteristics,
 * with the same shape as the card online activation payload.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.digitalcard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class OnlinePaymentInformationBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: DigitalCardCharacteristicsBapi? = null
) : HalInteractionResource()
