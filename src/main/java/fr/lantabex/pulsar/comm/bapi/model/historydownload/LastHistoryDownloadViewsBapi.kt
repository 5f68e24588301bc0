package fr.lantabex.pulsar.comm.bapi.model.historydownload

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Last history download views
 *
 * @param items List of last history download views
 */
public data class LastHistoryDownloadViewsBapi @JsonCreator constructor(
    @JsonProperty("page") public val page: PageBapi? = null,
    @JsonProperty("sort") public val sort: SortBapi? = null,
    @JsonProperty("items") public val items: List<LastDownloadHistoryViewItemBapi?>? = emptyList(),
): HalResource()
