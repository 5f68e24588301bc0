package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Modèle interne de réglage de blocage carte dans la structure d'échange des wsExterne
 */
data class BlockingSettingBapi @JsonCreator constructor(
    @get:JsonProperty("blockingReasonAutoManufactures")
    @param:JsonProperty("blockingReasonAutoManufactures")
    val blockingReasons: List<BlockingReasonAutoManufactureBapi>? = null,

    /**
     * Le client est en mesure d'effectuer une commande de carte via le canal internet
     */
    @get:JsonProperty("onlineOrderIndicator")
    @param:JsonProperty("onlineOrderIndicator")
    val onlineOrder: Boolean? = null,

    /**
     * Le client a la possibilité de faire opposition de manière autonome
     */
    @get:JsonProperty("onlineOppositionIndicator")
    @param:JsonProperty("onlineOppositionIndicator")
    val onlineBlockingAvailable: Boolean? = null,

    /**
     * Carte déjà livrée en agence si actif 'true'
     */
    @get:JsonProperty("cardDeliveryAgencyIndicator")
    @param:JsonProperty("cardDeliveryAgencyIndicator")
    val cardDeliveredToAgency: Boolean? = null
)
