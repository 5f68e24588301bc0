/*
 * Wraps one nullable operation identifier that Jackson reads and writes under the same key through
 * the annotated constructor and getter.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class DecisionOperationTrayViewIdentificationBapi @JsonCreator constructor(
    @JsonProperty("decisionOperationTrayViewId")
    @get:JsonProperty("decisionOperationTrayViewId")
    val decisionOperationTrayViewId: OperationIdBapi?
)
