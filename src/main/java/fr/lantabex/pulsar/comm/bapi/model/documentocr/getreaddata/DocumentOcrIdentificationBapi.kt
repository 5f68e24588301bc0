/*
 * Wraps the request id, as a string, in a JSON object with a single documentOcrRequestId property.
 */
package fr.lantabex.pulsar.comm.bapi.model.documentocr.getreaddata

import com.fasterxml.jackson.annotation.JsonProperty

data class DocumentOcrIdentificationBapi(

    @JsonProperty("documentOcrRequestId")
    @get:JsonProperty("documentOcrRequestId")
    val documentOcrRequestId: String? = null
)
