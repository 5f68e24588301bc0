/*
 * Holds the upload details: three typology values, a request identifier and a list of file items.
 * Every property is nullable and defaults to null, so JSON with absent keys still deserializes.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Each key is annotated on both the constructor parameter and the getter, so reading and writing
 * JSON use the same names.
 */
data class PrepareUploadCharacteristicsBapi(
    @JsonProperty("groupDocumentTypeIndicator")
    @get:JsonProperty("groupDocumentTypeIndicator")
    val groupDocumentTypeIndicator: ShortTypologyBapi? = null,
    @JsonProperty("documentType")
    @get:JsonProperty("documentType")
    val documentType: ShortTypologyBapi? = null,
    @JsonProperty("files")
    @get:JsonProperty("files")
    val files: List<PrepareUploadFileItemBapi>? = null,
    @JsonProperty("internalDocumentType")
    @get:JsonProperty("internalDocumentType")
    val internalDocumentType: ShortTypologyBapi? = null,
    @JsonProperty("documentOcrRequestId")
    @get:JsonProperty("documentOcrRequestId")
    val documentOcrRequestId: IdentifierBapi? = null
)
