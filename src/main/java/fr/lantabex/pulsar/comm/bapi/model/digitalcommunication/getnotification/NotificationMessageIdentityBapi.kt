/*
 * Describes one notification message as read from or written to JSON: subject reference, label,
 * priority, restitution status, creation date and its variable data entries, with every field
 * nullable and defaulting to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalcommunication.getnotification

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * creationDate stays a raw String that is never parsed here, and totalNumberVariableDatas is
 * stored apart from messageVariableDatas, so nothing ties the count to the list size; a count of 5
 * can arrive with a list of 2 entries.
 */
data class NotificationMessageIdentityBapi @JsonCreator constructor(
    @JsonProperty("messageSubjectReference")
    @get:JsonProperty("messageSubjectReference")
    val messageSubjectReference: String? = null,
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null,
    @JsonProperty("priorityType")
    @get:JsonProperty("priorityType")
    val priorityType: NotificationMessagePriorityTypeBapi? = null,
    @JsonProperty("restitutionStatusType")
    @get:JsonProperty("restitutionStatusType")
    val restitutionStatusType: ShortTypologyBapi? = null,
    @JsonProperty("creationDate")
    @get:JsonProperty("creationDate")
    val creationDate: String? = null,
    @JsonProperty("totalNumberVariableDatas")
    @get:JsonProperty("totalNumberVariableDatas")
    val totalNumberVariableDatas: Int? = null,
    @JsonProperty("messageVariableDatas")
    @get:JsonProperty("messageVariableDatas")
    val messageVariableDatas: List<NotificationMessageVariableDatasBapi>? = null
)
