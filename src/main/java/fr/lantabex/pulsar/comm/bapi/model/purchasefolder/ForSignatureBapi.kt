/*
 * Holds signature references read from JSON by Jackson: a signature folder id, a signature book id
 * and a multi-folder signing flag.
 */
package fr.lantabex.pulsar.comm.bapi.model.purchasefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Boolean? keeps three states, so an absent signing flag reads as null rather than false.
 */
data class ForSignatureBapi @JsonCreator constructor(
    @JsonProperty("signatureFolderId") val signatureFolderId: IdBapi? = null,
    @JsonProperty("multiFoldersSigningIndicator") val multiFoldersSigningIndicator: Boolean? = null,
    @JsonProperty("signatureBookId") val signatureBookId: IdBapi? = null
)
