/*
 * Jackson-bound client profile: the annotated constructor maps each JSON key to a field, and
 * nested identity, code-label and client-detail objects are bound through their own models. The
 * class implements RestStatusAware and has no body of its own.
 */
package fr.lantabex.pulsar.sdkblue.datasource.mapi.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.ResponseStatus
import unnamed.RestStatusAware

/**
 * Only codeEtablissement and authorizations are non-nullable; they default to an empty string and
 * an empty list. Every other field defaults to null, so callers must null-check it. That includes
 * aggregateList, which, unlike authorizations, may be null.
 */
data class ProfileMapi @JsonCreator constructor(
    @JsonProperty("idAbonne")
    val subscriberId: IdentifierMapi? = null,
    @JsonProperty("codeEtablissement")
    val codeEtablissement: String = "",
    @JsonProperty("idClient")
    val clientId: IdentifierMapi? = null,
    @JsonProperty("natureClient")
    val clientNature: CodeLabelTypeMapi? = null,
    @JsonProperty("identitePersonnePhysique")
    val personIdentity: PhysicalPersonMapi? = null,
    @JsonProperty("dateDerniereConnexion")
    val lastConnectionDate: String? = null,
    @JsonProperty("habilitations")
    val authorizations: List<String> = listOf(),
    @JsonProperty("typeAbonnement")
    val subscriptionType: String? = null,
    @JsonProperty("typeAbonnementSegment")
    val subscriptionSegmentType: String? = null,
    @JsonProperty("typeAbonnementSegmentInternet")
    val internetSubscriptionSegmentType: String? = null,
    @JsonProperty("typeProfilAbonnement")
    val subscriptionProfileType: CodeLabelTypeMapi? = null,
    @JsonProperty("typeClient")
    val clientType: CodeLabelTypeMapi? = null,
    @JsonProperty("statutClient")
    val clientStatus: CodeLabelTypeMapi? = null,
    @JsonProperty("categorieJuridique")
    val legalCategory: CodeLabelTypeMapi? = null,
    @JsonProperty("infosDetail")
    val detailedInformation: ClientTypeMapi? = null,
    @JsonProperty("agregats")
    val aggregateList: List<CodeLabelTypeMapi>? = null
) : RestStatusAware
