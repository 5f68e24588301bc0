package fr.lantabex.pulsar.comm.bapi.model.historydownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Last download history view item.
 *
 * @param identification Identification of last history download view
 * @param identity Last download history view identity
 */
public data class LastDownloadHistoryViewItemBapi @JsonCreator constructor(
    @JsonProperty("identification") public val identification: LastDownloadHistoryViewIdentificationBapi? = null,
    @JsonProperty("identity") public val identity: LastDownloadHistoryViewIdentityBapi? = null,
)
