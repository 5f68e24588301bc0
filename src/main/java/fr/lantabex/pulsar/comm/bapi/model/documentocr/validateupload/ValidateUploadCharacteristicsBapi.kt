/*
 * Groups the files list, the analysis information and the request identifier that describe one
 * validated upload.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdentifierBapi

data class ValidateUploadCharacteristicsBapi(
    @JsonProperty("files") @get:JsonProperty("files") val files: List<ValidateUploadFileItemBapi>? = null,
    @JsonProperty("analysisInformation") @get:JsonProperty("analysisInformation") val analysisInformation: ValidateUploadAnalysisInformationBapi? = null,
    @JsonProperty("documentOcrRequestId") @get:JsonProperty("documentOcrRequestId") val documentOcrRequestId: IdentifierBapi? = null
)
