/*
 * One page of digital folder search requests read from JSON: the items, page and sort details each
 * bind to their own key and may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Data-class equality uses only items, page and sort, not any state held by HalSingleResource.
 */
data class DigitalFolderSearchRequestsResponseBapi @JsonCreator constructor(
    @JsonProperty("items") val items: List<DigitalFolderSearchRequestBapi>? = null,
    @JsonProperty("page") val page: PageBapi? = null,
    @JsonProperty("sort") val sort: SortBapi? = null
) : HalSingleResource()
