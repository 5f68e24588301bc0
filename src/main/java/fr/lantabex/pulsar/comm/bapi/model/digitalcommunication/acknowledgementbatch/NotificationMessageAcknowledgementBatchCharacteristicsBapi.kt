/*
 * Identifies which notification message an acknowledgement targets and what kind of
 * acknowledgement it is, as one entry inside a batch item.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgementbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Both keys are required, because neither parameter is nullable or has a default, so JSON that
 * lacks either one cannot build the object.
 */
data class NotificationMessageAcknowledgementBatchCharacteristicsBapi @JsonCreator constructor(
    @get:JsonProperty("notificationMessageId")
    @param:JsonProperty("notificationMessageId")
    val notificationMessageId: IdentifierBapi,
    @get:JsonProperty("acknowledgementType")
    @param:JsonProperty("acknowledgementType")
    val acknowledgementType: ShortTypologyBapi,
)
