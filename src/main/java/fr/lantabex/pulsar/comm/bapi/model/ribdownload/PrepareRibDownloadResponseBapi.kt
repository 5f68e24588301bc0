/*
 * Wraps an optional prepareRibDownload block and extends HalInteractionResource for Jackson
 * mapping.
 */
package fr.lantabex.pulsar.comm.bapi.model.ribdownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * The default builds a PrepareRibDownloadBapi whose own defaults carry down to the characteristics
 * fields.
 */
data class PrepareRibDownloadResponseBapi @JsonCreator constructor(

    @JsonProperty("prepareRibDownload")
    @get:JsonProperty("prepareRibDownload")
    val prepareRibDownload: PrepareRibDownloadBapi? = PrepareRibDownloadBapi()
) : HalInteractionResource()
