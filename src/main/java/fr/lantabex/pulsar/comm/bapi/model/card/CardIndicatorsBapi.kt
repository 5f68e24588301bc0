package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Modèle interne des indicateurs de carte dans la structure d'échange des wsExterne
 */
data class CardIndicatorsBapi @JsonCreator constructor(
    /**
     * E-Commerce
     */
    @get:JsonProperty("eComBlocking")
    @param:JsonProperty("eComBlocking")
    var eCommerceBlocking: ECommerceBlockingBapi? = null,

    /**
     * Géo-localisation
     */
    @get:JsonProperty("geoBlockings")
    @param:JsonProperty("geoBlockings")
    val geoBlockings: List<GeoBlockingBapi>? = null
)
