package fr.lantabex.pulsar.comm.bapi.model.historydownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * PrepareHistoryDownload
 *
 * @param characteristics Characteristics of prepare history download
 */
public data class PrepareHistoryDownloadBapi @JsonCreator constructor(
    @JsonProperty("characteristics") public val characteristics: PrepareHistoryDownloadCharacteristicsBapi? = PrepareHistoryDownloadCharacteristicsBapi(),
): HalInteractionResource()
