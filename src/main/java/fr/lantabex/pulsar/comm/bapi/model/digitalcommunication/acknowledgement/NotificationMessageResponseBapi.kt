package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.acknowledgement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The response part of an acknowledgement body: sent empty, the server fills its code and label.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NotificationMessageResponseBapi @JsonCreator constructor(
    @get:JsonProperty("code")
    @param:JsonProperty("code")
    val code: String? = null,
    @get:JsonProperty("label")
    @param:JsonProperty("label")
    val label: String? = null
)
