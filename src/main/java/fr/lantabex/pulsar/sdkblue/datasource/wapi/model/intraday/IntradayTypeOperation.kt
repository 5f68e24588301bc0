/*
 * Binds one entry of the synthesis's "listeTypesOperations" array: an operation type and label,
 * how many operations it covers, their cumulated amount and a status. The @JsonCreator constructor
 * reads the French keys, and the annotated getters write the same names back.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.intraday

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi

data class IntradayTypeOperation @JsonCreator constructor(
    @JsonProperty("typeOperation")
    @get:JsonProperty("typeOperation")
    val operationType: String,
    @JsonProperty("libelleOperation")
    @get:JsonProperty("libelleOperation")
    val operationLabel: String,
    @JsonProperty("nombreOperations")
    @get:JsonProperty("nombreOperations")
    val operationsNumber: Int,
    @JsonProperty("montantCumule")
    @get:JsonProperty("montantCumule")
    val totalAmount: ValueUnitWapi,
    @JsonProperty("statut")
    @get:JsonProperty("statut")
    val status: IntradayOperationStatus
)
