/*
 * Holds one uploaded file's download link, the element type of the characteristics files list.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.HrefBapi

data class ValidateUploadFileItemBapi(
    @JsonProperty("downloadLink") @get:JsonProperty("downloadLink") val downloadLink: HrefBapi? = null
)
