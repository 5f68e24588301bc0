/*
 * Maps one insurance simulation record between its JSON form and a Kotlin object that extends
 * HalResource. Jackson builds it through the annotated constructor and writes it back through the
 * annotated getters. Every property is nullable, and each has a null default.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeProductWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ShortIdentifierWapi

data class InsuranceSimulationBlueWapi @JsonCreator constructor(
    @param:JsonProperty("idElementContrat")
    @get:JsonProperty("idElementContrat")
    val idElementContrat: IdentifierWapi? = null,

    @param:JsonProperty("idDossierVente")
    @get:JsonProperty("idDossierVente")
    val idDossierVente: IdentifierWapi? = null,

    @param:JsonProperty("libelleDossierVente")
    @get:JsonProperty("libelleDossierVente")
    val libelleDossierVente: String? = null,

    @param:JsonProperty("natureDossierVente")
    @get:JsonProperty("natureDossierVente")
    val natureDossierVente: CodeLabelTypeWapi? = null,

    @param:JsonProperty("codeProduit")
    @get:JsonProperty("codeProduit")
    val codeProduit: CodeLabelTypeProductWapi? = null,

    @param:JsonProperty("idProduit")
    @get:JsonProperty("idProduit")
    val idProduit: IdentifierWapi? = null,

    @param:JsonProperty("isAvenant")
    @get:JsonProperty("isAvenant")
    val isAvenant: Boolean? = null,

    @param:JsonProperty("isSouscription")
    @get:JsonProperty("isSouscription")
    val isSouscription: Boolean? = null,

    @param:JsonProperty("isCloture")
    @get:JsonProperty("isCloture")
    val isCloture: Boolean? = null,

    @param:JsonProperty("referenceContrat")
    @get:JsonProperty("referenceContrat")
    val referenceContrat: ShortIdentifierWapi? = null,

    @param:JsonProperty("titulaire")
    @get:JsonProperty("titulaire")
    val titulaire: ShortIdentifierWapi? = null,

    @param:JsonProperty("descriptionTitulaire")
    @get:JsonProperty("descriptionTitulaire")
    val descriptionTitulaire: String? = null,

    @param:JsonProperty("isMiseEnSuspens")
    @get:JsonProperty("isMiseEnSuspens")
    val isMiseEnSuspens: Boolean? = null,

    @param:JsonProperty("isElcChapeau")
    @get:JsonProperty("isElcChapeau")
    val isElcChapeau: Boolean? = null,

    @param:JsonProperty("segmentMarche")
    @get:JsonProperty("segmentMarche")
    val segmentMarche: CodeLabelTypeWapi? = null,

    @param:JsonProperty("operationEffectuee")
    @get:JsonProperty("operationEffectuee")
    val operationEffectuee: CodeLabelTypeWapi? = null,

    @param:JsonProperty("estElementLie")
    @get:JsonProperty("estElementLie")
    val estElementLie: Boolean? = null,

    @param:JsonProperty("typeEtatElementContrat")
    @get:JsonProperty("typeEtatElementContrat")
    val typeEtatElementContrat: CodeLabelTypeWapi? = null,

    @param:JsonProperty("domaineDeVente")
    @get:JsonProperty("domaineDeVente")
    val domaineDeVente: CodeLabelTypeWapi? = null,

    @param:JsonProperty("dateCreation")
    @get:JsonProperty("dateCreation")
    val dateCreation: String? = null,

    @param:JsonProperty("identifiantDossierPartenaire")
    @get:JsonProperty("identifiantDossierPartenaire")
    val identifiantDossierPartenaire: String? = null,

    @param:JsonProperty("idScenarioVente")
    @get:JsonProperty("idScenarioVente")
    val idScenarioVente: IdentifierWapi? = null,

    @param:JsonProperty("libelleScenario")
    @get:JsonProperty("libelleScenario")
    val libelleScenario: String? = null,

    @param:JsonProperty("typeEtatScenario")
    @get:JsonProperty("typeEtatScenario")
    val typeEtatScenario: CodeLabelTypeWapi? = null
) : HalResource()
