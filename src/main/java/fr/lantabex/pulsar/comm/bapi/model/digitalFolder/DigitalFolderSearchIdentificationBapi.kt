/*
 * Wraps the digital folder identifier used as the identification criterion of a search, mapped to
 * JSON under the same key.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class DigitalFolderSearchIdentificationBapi @JsonCreator constructor(
    @get:JsonProperty("digitalFolderId")
    @param:JsonProperty("digitalFolderId")
    val digitalFolderId: IdBapi? = null
)
