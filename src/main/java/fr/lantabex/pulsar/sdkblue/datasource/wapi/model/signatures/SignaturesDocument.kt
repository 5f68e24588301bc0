/*
 * Describes one signable file: identifiers, dates kept as raw strings, holder wording, waiting
 * flags, scenario state, eligibility, sales channel and nature. Every property has a default, so
 * the object can be built with any subset of them.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

data class SignaturesDocument(
    @JsonProperty("idDossier")
    val idDossier: IdentifierWapi? = null,
    @JsonProperty("dateSouscription")
    val dateSouscription: String? = null,
    @JsonProperty("dateFinValidite")
    val dateFinValidite: String? = null,
    @JsonProperty("libelleDossier")
    val libelle: String? = null,
    @JsonProperty("intituleTitulaires")
    val titulaire: String? = null,
    @JsonProperty("attenteDocument")
    val attenteDocument: Boolean? = false,
    @JsonProperty("attenteDocumentsDRCAvantSignature")
    val attenteDocumentDrc: Boolean? = false,
    @JsonProperty("attenteSignatureAbonneConnecte")
    val attenteSignatureAbonneConnecte: Boolean? = false,
    @JsonProperty("attenteSignatureCoSignataire")
    val attenteSignatureCoSignataire: Boolean? = false,
    @JsonProperty("etatScenario")
    val etatScenario: CodeLabelTypeWapi? = null,
    @JsonProperty("eligibilite")
    val eligible: SignaturesDocumentEligibilite? = null,
    @JsonProperty("canalDeVente")
    val canalDeVente: CodeLabelTypeWapi? = null,
    @JsonProperty("signatureMultiDossiersPossible")
    val signatureMultiDossiersPossible: Boolean? = null,
    @JsonProperty("natureDossier")
    val natureDossier: CodeLabelTypeWapi? = null
) : HalResource() {
    companion object {
        /**
         * Link relation names for preparing signatures and for opening the signature session.
         */
        const val LINK_PREPARER_SIGNATURES = "preparerSignatures"
        const val LINK_SESSION_SIGNATURES = "sessionSignatures"
    }
}
