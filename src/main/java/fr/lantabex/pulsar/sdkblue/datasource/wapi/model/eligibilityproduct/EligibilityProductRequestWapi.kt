/*
 * Describes an eligibility request body: a business type and a sale type as code-label values,
 * plus the account holders, each of which wraps a client identifier.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.eligibilityproduct

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

/**
 * All three properties default to null, so Jackson leaves any absent key null, including the
 * holder list.
 */
data class EligibilityProductRequestWapi @JsonCreator constructor(
    @param:JsonProperty("typeAffaire") @get:JsonProperty("typeAffaire") val typeAffaire: CodeLabelTypeWapi? = null,
    @param:JsonProperty("typeVente") @get:JsonProperty("typeVente") val typeVente: CodeLabelTypeWapi? = null,
    @param:JsonProperty("listeTitulaires") @get:JsonProperty("listeTitulaires") val listeTitulaires: List<EligibilityProductClientWapi>? = null
)
