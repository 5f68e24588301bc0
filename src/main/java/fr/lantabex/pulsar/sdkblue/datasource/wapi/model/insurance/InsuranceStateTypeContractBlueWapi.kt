/*
 * Wraps one CodeLabelTypeWapi under the key "typeEtatElementContrat" and serves as the entry type
 * of the request's listeTypeEtatElementContrats list.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

/**
 * A missing key yields null.
 */
data class InsuranceStateTypeContractBlueWapi @JsonCreator constructor  (
    @JsonProperty("typeEtatElementContrat") @get:JsonProperty("typeEtatElementContrat") val typeEtatElementContrat: CodeLabelTypeWapi? = null
)
