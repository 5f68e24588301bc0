/*
 * Models one document request as Jackson reads and writes it: IdentifierWapi values for the
 * request and its folder, CodeLabelTypeWapi values for typeDocument, familleDocumentAttendu and
 * statut, two label strings, and the nested DematEvenementDemande. DematsInfo holds a list of
 * these under listeDemandes.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.uploaddoc

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

data class DematInfo @JsonCreator constructor(
    @JsonProperty("idDemandeDocument")
    @get:JsonProperty("idDemandeDocument")
    val idDemandeDocument: IdentifierWapi? = null,
    @JsonProperty("typeDocument")
    @get:JsonProperty("typeDocument")
    val typeDocument: CodeLabelTypeWapi? = null,
    @JsonProperty("familleDocumentAttendu")
    @get:JsonProperty("familleDocumentAttendu")
    val familleDocumentAttendu: CodeLabelTypeWapi? = null,
    @JsonProperty("statut")
    @get:JsonProperty("statut")
    val statut: CodeLabelTypeWapi? = null,
    @JsonProperty("libelleDossierDemandeDocument")
    @get:JsonProperty("libelleDossierDemandeDocument")
    val libelleDossierDemandeDocument: String? = null,
    @JsonProperty("libelleClient")
    @get:JsonProperty("libelleClient")
    val libelleClient: String? = null,
    @JsonProperty("evenementDemande")
    @get:JsonProperty("evenementDemande")
    val evenementDemande: DematEvenementDemande? = null,
    @JsonProperty("idDossierDemande")
    @get:JsonProperty("idDossierDemande")
    val idDossierDemande: IdentifierWapi? = null,
) : HalResource()
