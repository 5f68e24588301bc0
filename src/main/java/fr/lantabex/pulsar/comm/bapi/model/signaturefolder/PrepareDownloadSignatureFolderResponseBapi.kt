/*
 * Maps a JSON object whose only key, prepareDownloadSignatureFolder, holds the prepared download;
 * that key may be absent, which leaves the property null.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PrepareDownloadSignatureFolderResponseBapi
@JsonCreator
constructor(
    @JsonProperty("prepareDownloadSignatureFolder")
    @get:JsonProperty("prepareDownloadSignatureFolder")
    val prepareDownloadSignatureFolder: PrepareDownloadSignatureFolderBapi? = null
) : HalSingleResource()
