/*
 * Wraps a single document OCR request under the documentOcrRequest key, as a HAL resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class DocumentOcrRequestResponseBapi(
        @JsonProperty("documentOcrRequest") @get:JsonProperty("documentOcrRequest") val documentOcrRequest: DocumentOcrRequestBapi? = null
) : HalResource()
