/*
 * Wraps a PrepareHistoryDownloadBapi under the JSON key prepareDownloadHistory and extends
 * HalInteractionResource. Built without an argument, it holds a fresh PrepareHistoryDownloadBapi
 * rather than null.
 */
package fr.lantabex.pulsar.comm.bapi.model.historydownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class PrepareHistoryDownloadResponseBapi @JsonCreator constructor(
    @param:JsonProperty("prepareDownloadHistory")
    @get:JsonProperty("prepareDownloadHistory")
    val prepareDownloadHistory: PrepareHistoryDownloadBapi? = PrepareHistoryDownloadBapi()
): HalInteractionResource()
