/*
 * Wraps the characteristics block as the only field of the validateUpload JSON object.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty

data class ValidateUploadBapi(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: ValidateUploadCharacteristicsBapi? = null
)
