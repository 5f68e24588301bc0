/*
 * Builds the JSON request body from three optional lists of InsuranceIdentifierClientBlueWapi,
 * InsuranceStateTypeContractBlueWapi and InsuranceStateTypeScenarioBlueWapi entries.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.insurance

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Each list defaults to null, so an absent key gives a null property, not an empty list;
 * annotating both the parameter and the getter keeps reading and writing on the same keys.
 */
data class InsuranceSimulationsRequestBlueWapi @JsonCreator constructor  (
    @JsonProperty("listeIdentifiantClients")
    @get:JsonProperty("listeIdentifiantClients")
    val listeIdentifiantClients: List<InsuranceIdentifierClientBlueWapi>? = null,
    @JsonProperty("listeTypeEtatElementContrats")
    @get:JsonProperty("listeTypeEtatElementContrats")
    val listeTypeEtatElementContrats: List<InsuranceStateTypeContractBlueWapi>? = null,
    @JsonProperty("listeTypeEtatScenarios")
    @get:JsonProperty("listeTypeEtatScenarios")
    val listeTypeEtatScenarios: List<InsuranceStateTypeScenarioBlueWapi>? = null
)
