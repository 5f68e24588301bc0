/*
 * Describes a digital folder's identity as a Jackson-mapped value: its label, flags, typed
 * transfer direction and status, forcing and assignee details, and attached documents grouped by
 * status.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Every property defaults to null, so JSON lacking any key still deserializes through this
 * constructor. Each name is set on both the getter and the parameter, so writing the object and
 * reading it back use the same keys.
 */
data class DigitalFolderIdentityBapi @JsonCreator constructor(
        @get:JsonProperty("label")
        @param:JsonProperty("label")
        val label: String? = null,

        @get:JsonProperty("multiDocumentsIndicator")
        @param:JsonProperty("multiDocumentsIndicator")
        val multiDocumentsIndicator: Boolean? = null,

        @get:JsonProperty("groupLabel")
        @param:JsonProperty("groupLabel")
        val groupLabel: String? = null,

        @get:JsonProperty("externalVisibility")
        @param:JsonProperty("externalVisibility")
        val externalVisibility: Boolean? = null,

        @get:JsonProperty("transferDirection")
        @param:JsonProperty("transferDirection")
        val transferDirection: ShortTypologyBapi? = null,

        @get:JsonProperty("forcing")
        @param:JsonProperty("forcing")
        val forcing: DigitalFolderForcingBapi? = null,
        @get:JsonProperty("attachedDocumentByStatus")
        @param:JsonProperty("attachedDocumentByStatus")
        val attachedDocumentByStatus : List<DigitalFolderAttachedDocumentByStatusBapi>? = null,
        @get:JsonProperty("status")
        @param:JsonProperty("status")
        val status: ShortTypologyBapi? = null,
        @get:JsonProperty("assignee")
        @param:JsonProperty("assignee")
        val assignee: DigitalFolderAssigneeBapi? = null
)
