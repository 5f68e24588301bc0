/*
 * Holds one account holder's eligibility result, which Jackson reads from and writes to JSON: the
 * holder's identifier, a status and a characteristic reference as code-label values, two flags and
 * the values that were not eligible.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi

/**
 * Jackson builds it through the annotated constructor and writes it through the annotated getters,
 * both using the same key names; every property defaults to null, so any key absent from the input
 * stays null.
 */
data class EligibilityIdentifiantTitulaire @JsonCreator constructor(
    @param:JsonProperty("identifiantTitulaire") @get:JsonProperty("identifiantTitulaire") val identifiantTitulaire: IdentifierWapi? = null,
    @param:JsonProperty("motifGlobal") @get:JsonProperty("motifGlobal") val motifGlobal: Boolean? = null,
    @param:JsonProperty("statutEligibilite") @get:JsonProperty("statutEligibilite") val statutEligibilite: CodeLabelTypeWapi? = null,
    @param:JsonProperty("referenceCaracteristique") @get:JsonProperty("referenceCaracteristique") val referenceCaracteristique: CodeLabelTypeWapi? = null,
    @param:JsonProperty("isEtudeEnCours") @get:JsonProperty("isEtudeEnCours") val isEtudeEnCours: Boolean? = null,
    @param:JsonProperty("listValeurNonEligible") @get:JsonProperty("listValeurNonEligible") val listValeurNonEligible: List<EligibilityValeurNonEligible>? = null
)
