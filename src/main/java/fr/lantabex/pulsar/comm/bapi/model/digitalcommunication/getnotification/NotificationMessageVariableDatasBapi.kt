/*
 * Carries one named variable and its string value, mapped to the JSON keys variableName and
 * variableValue.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either key may be absent, and the property is then null.
 */
data class NotificationMessageVariableDatasBapi @JsonCreator constructor(
    @JsonProperty("variableName") @get:JsonProperty("variableName") val variableName: String? = null,
    @JsonProperty("variableValue") @get:JsonProperty("variableValue") val variableValue: String? = null
)
