/*
 * Holds one message read from JSON: a code and label that must be present, plus an optional
 * attribute and additional information.
 */
package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson builds it through this constructor, and a null code or label makes construction fail.
 */
data class MessageBapi @JsonCreator constructor(@JsonProperty("code") val code: String,
                                                @JsonProperty("label") val label: String,
                                                @JsonProperty("attribute") val attribute: String?,
                                                @JsonProperty("additionalInformation") val additionalInformation: String?)
