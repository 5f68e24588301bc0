/*
 * Pairs a count of attached documents with the single ShortTypologyBapi status those documents
 * share.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Either field may be null, and isValid reads only the status.
 */
data class DigitalFolderAttachedDocumentByStatusBapi @JsonCreator constructor(
    @JsonProperty("attachedDocumentCount")
    val attachedDocumentCount: Int? = null,
    @JsonProperty("attachedDocumentStatus")
    val attachedDocumentStatus: ShortTypologyBapi? = null
)
