/*
 * Holds a code and label pair, read from and written to JSON under the keys code and label.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class NotificationMessagePriorityTypeBapi @JsonCreator constructor(
    @JsonProperty("code") @get:JsonProperty("code") val code: String? = null,
    @JsonProperty("label") @get:JsonProperty("label") val label: String? = null
)
