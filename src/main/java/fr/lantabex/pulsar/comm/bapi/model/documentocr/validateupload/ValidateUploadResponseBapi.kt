/*
 * Top-level response body that puts the validateUpload object under its JSON key and extends
 * HalInteractionResource.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.validateupload

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class ValidateUploadResponseBapi(
    @JsonProperty("validateUpload") @get:JsonProperty("validateUpload") val validateUpload: ValidateUploadBapi? = null
) : HalInteractionResource()
