/*
 * Describes one entry of the characteristics files list: a name, a hash string and a link.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.prepareupload

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.HrefBapi

/**
 * If a key is missing from the JSON, that property deserializes to null.
 */
data class PrepareUploadFileItemBapi(
    @JsonProperty("fileName")
    @get:JsonProperty("fileName")
    val fileName: String? = null,
    @JsonProperty("fileHash")
    @get:JsonProperty("fileHash")
    val fileHash: String? = null,
    @JsonProperty("uploadLink")
    @get:JsonProperty("uploadLink")
    val uploadLink: HrefBapi? = null
)
