/*
 * Holds a card identifier and expiration date, bound by Jackson to the JSON keys "cardId" and
 * "expirationDate".
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The expiry stays a raw string, so its format goes unchecked here; absent keys give null.
 */
data class CardIdentificationBapi @JsonCreator constructor(
    /**
     * L'identifiant de la carte
     */
    @get:JsonProperty("cardId")
    @param:JsonProperty("cardId")
    val cardId: String? = null,

    /**
     * Date d'expiration de la carte
     */
    @get:JsonProperty("expirationDate")
    @param:JsonProperty("expirationDate")
    val expirationDate: String? = null

) : HalSingleResource()
