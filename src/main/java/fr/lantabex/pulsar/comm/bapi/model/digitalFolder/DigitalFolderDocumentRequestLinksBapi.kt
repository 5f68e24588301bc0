/*
 * Holds the three hrefs named for attached documents: one to list them, one to prepare an upload
 * and one to validate an upload.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unlike its sibling models, this class extends no base class. It is a plain Jackson value whose
 * JSON keys match the property names exactly, and any absent link is read as null.
 */
data class DigitalFolderDocumentRequestLinksBapi @JsonCreator constructor(
        @param:JsonProperty("attachedDocumentValidateUploadLink")
        @get:JsonProperty("attachedDocumentValidateUploadLink")
        val attachedDocumentValidateUploadLink: fr.lantabex.pulsar.comm.bapi.model.HrefBapi? = null,
        @param:JsonProperty("attachedDocumentsLink")
        @get:JsonProperty("attachedDocumentsLink")
        val attachedDocumentsLink: fr.lantabex.pulsar.comm.bapi.model.HrefBapi? = null,
        @param:JsonProperty("attachedDocumentPrepareUploadLink")
        @get:JsonProperty("attachedDocumentPrepareUploadLink")
        val attachedDocumentPrepareUploadLink: fr.lantabex.pulsar.comm.bapi.model.HrefBapi? = null
)
