/*
 * Wraps the list of batch items under the "acknowledgementItems" key.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An empty JSON array gives an empty list, and nothing here rejects it.
 */
data class NotificationMessageAcknowledgementItemsBapi @JsonCreator constructor(
    @get:JsonProperty("acknowledgementItems")
    @param:JsonProperty("acknowledgementItems")
    val acknowledgementItems: List<NotificationMessageAcknowledgementBatchCharacteristicsTypeBapi>,
)
