package fr.lantabex.pulsar.comm.bapi.model.consent

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Le type consentNoticeIdentification représente une entité contenant les informations d'identification du consentement
 */
data class ConsentNoticeIdentificationBapi @JsonCreator constructor(
    /**
     * Identifiant du consentement
     */
    @JsonProperty("consentNoticeId")
    val consentNoticeId: IdBapi?

) : HalResource()
