package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Objet interne de client porteur de la carte
 */
class CardHolderBapi @JsonCreator constructor(
    /**
     * Nom du porteur
     */
    @get:JsonProperty("cardHolderName")
    @param:JsonProperty("cardHolderName")
    val cardHolderName: String? = null,

    /**
     * Le type de client
     */
    @get:JsonProperty("cardHolderType")
    @param:JsonProperty("cardHolderType")
    val cardHolderType: ShortTypologyBapi? = null

) : HalSingleResource()
