package fr.lantabex.pulsar.comm.bapi.model.consent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Le type ConsentNoticeCharacteristic représente une entité contenant les informations d'un consentement
 */
data class ConsentNoticeCharacteristicBapi @JsonCreator constructor(
    /**
     * Typologie du consentement
     */
    @JsonProperty("consentType")
    val consentType: ShortTypologyBapi?,
    /**
     * Identifiant personne, porteuse du consentement
     */
    @JsonProperty("personId")
    val personId: IdBapi?,
    /**
     * Etat consentement
     */
    @JsonProperty("consentNoticeStatus")
    val consentNoticeStatus: ShortTypologyBapi?,
    /**
     * Date de l'état du consentement
     */
    @JsonProperty("statusDate")
    val statusDate: String?,
    /**
     * Information complémentaire sur la demande de consentement demandée.
     */
    @JsonProperty("rootRequestInformation")
    val rootRequestInformation: String?,
    /**
     * Code motif du refus de consentement
     */
    @JsonProperty("refusalReason")
    val refusalReason: String?,
    /**
     * Code type de terminal sur lequel le consentement a été effectué
     */
    @JsonProperty("deviceType")
    val deviceType: ShortTypologyBapi?,
    /**
     * Code canal d'emission du consentement
     */
    @JsonProperty("channelTransmitter")
    val channelTransmitter: ShortTypologyBapi?,
    /**
     * Collaborateur ayant saisi le consentement
     */
    @JsonProperty("user")
    val user: ConsentUserBapi?

) : HalResource()
