/*
 * Holds one search-by-user result item, pairing a tray view's identification and identity as
 * Jackson reads them from JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.operationtraysview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both properties are nullable, so an item with either key absent still deserializes with that
 * property null.
 */
data class ReadDecisionOperationTraysViewSearchByUserV1ResponseItemBapi @JsonCreator constructor(

    @JsonProperty(value = "decisionOperationTrayViewIdentification")
    @get:JsonProperty(value = "decisionOperationTrayViewIdentification")
    val decisionOperationTrayViewIdentification: DecisionOperationTrayViewIdentificationBapi?,
    @JsonProperty(value = "decisionOperationTrayViewIdentity")
    @get:JsonProperty(value = "decisionOperationTrayViewIdentity")
    val decisionOperationTrayViewIdentity: DecisionOperationTrayViewIdentityBapi?
)
