/*
 * Models a card online activation payload whose characteristics field holds digital card data;
 * Jackson builds it, and it extends HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.digitalcard

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class CardOnlineActivationBapi @JsonCreator constructor(
    @JsonProperty("characteristics") val characteristics: DigitalCardCharacteristicsBapi? = null
) : HalInteractionResource()
