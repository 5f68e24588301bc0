package fr.lantabex.pulsar.comm.bapi.model.historydownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

/**
 * Identification of last history download view
 *
 * @param lastDownloadHistoryViewId Identifier of last history download view
 */
public data class LastDownloadHistoryViewIdentificationBapi @JsonCreator constructor(
    @JsonProperty("lastDownloadHistoryViewId") public val lastDownloadHistoryViewId: IdBapi? = null,
)
