/*
 * Top-level response: a HalInteractionResource whose prepareUpload key holds the nested upload
 * model, or null when the key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class PrepareUploadResponseBapi(
    @JsonProperty("prepareUpload")
    @get:JsonProperty("prepareUpload")
    val prepareUpload: PrepareUploadBapi? = null
) : HalInteractionResource()
