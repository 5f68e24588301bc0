/*
 * Holds the optional document request identifier of a digital folder, read from and written to
 * JSON under the same key.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class DigitalFolderIdentificationBapi @JsonCreator constructor(
    @get:JsonProperty("documentRequestId")
    @param:JsonProperty("documentRequestId")
    val documentRequestId: IdBapi? = null
)
