package fr.lantabex.pulsar.comm.bapi.model.consent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Le type consentNotice représente une entité contenant les informations décrivant un consentement
 */
data class ConsentNoticeBapi @JsonCreator constructor(
    /**
     * Identifiant du consentement
     */
    @JsonProperty("identification")
    val consentNoticeIdentification: ConsentNoticeIdentificationBapi?,
    /**
     * Données caractéristiques du consentement
     */
    @JsonProperty("characteristic")
    val consentNoticeCharacteristic: ConsentNoticeCharacteristicBapi?
) : HalSingleResource()
