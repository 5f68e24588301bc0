/*
 * Wraps one CodeLabelTypeWapi under the key "typeEtatScenario" as an entry of the request's
 * listeTypeEtatScenarios list.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.CodeLabelTypeWapi

/**
 * A missing key deserializes to null.
 */
data class InsuranceStateTypeScenarioBlueWapi @JsonCreator constructor (
    @JsonProperty("typeEtatScenario") @get:JsonProperty("typeEtatScenario") val typeEtatScenario: CodeLabelTypeWapi? = null
)
