package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

/**
 * Eligibility of a product response.
 * Backend DTO, Wapi version (for Data source)
 */
data class EligibilityProductResponseWapi @JsonCreator constructor(
    @param:JsonProperty("identifiantOffre") @get:JsonProperty("identifiantOffre") val identifiantOffre: IdentifierWapi? = null,
    @param:JsonProperty("identifiantProduit") @get:JsonProperty("identifiantProduit") val identifiantProduit: IdentifierWapi? = null,
    @param:JsonProperty("libelleOffre") @get:JsonProperty("libelleOffre") val libelleOffre: String? = null,
    @param:JsonProperty("libelleProduit") @get:JsonProperty("libelleProduit") val libelleProduit: String? = null,
    @param:JsonProperty("statutEligibiliteGlobal") @get:JsonProperty("statutEligibiliteGlobal") val statutEligibiliteGlobal: CodeLabelTypeWapi? = null,
    @param:JsonProperty("topMotifOffreIncompatible") @get:JsonProperty("topMotifOffreIncompatible") val topMotifOffreIncompatible: Boolean? = null,
    @param:JsonProperty("topModifProduitDejaPresent") @get:JsonProperty("topModifProduitDejaPresent") val topModifProduitDejaPresent: Boolean? = null,
    @param:JsonProperty("topModifAutre") @get:JsonProperty("topModifAutre") val topModifAutre: Boolean? = null,
    @param:JsonProperty("topMotifAgregatInstitutionnelFonctionPublique") @get:JsonProperty("topMotifAgregatInstitutionnelFonctionPublique") val topMotifAgregatInstitutionnelFonctionPublique: Int? = null,
    @param:JsonProperty("topMotifScoreMcDonough") @get:JsonProperty("topMotifScoreMcDonough") val topMotifScoreMcDonough: Boolean? = null,
    @param:JsonProperty("listMotifIneligibilite") @get:JsonProperty("listMotifIneligibilite") val listMotifIneligibilite: List<EligibilityIdentifiantTitulaire>? = null
) : HalResource()
