/*
 * Models a paged list response: the items are DigitalFolderDocumentRequestBapi objects, carried
 * alongside PageBapi and SortBapi values under the "page" and "sort" keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * An absent "items" key gives null rather than an empty list, so callers face a null list and an
 * empty list as two separate cases.
 */
data class DigitalFolderDocumentRequestsResponseBapi @JsonCreator constructor(
        @param:JsonProperty("items")
        @get:JsonProperty("items")
        val items: List<fr.lantabex.pulsar.comm.bapi.model.digitalFolder.DigitalFolderDocumentRequestBapi>? = null,
        @param:JsonProperty("page")
        @get:JsonProperty("page")
        val page: fr.lantabex.pulsar.comm.bapi.model.PageBapi? = null,
        @param:JsonProperty("sort")
        @get:JsonProperty("sort")
        val sort: fr.lantabex.pulsar.comm.bapi.model.SortBapi? = null
) : HalSingleResource()
