/*
 * Wraps a paged, sorted list of debiting-view operations for Jackson, and leaves the page, sort or
 * items null when that key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.accountfordebitingview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi

/**
 * The items property is read from and written back under the JSON key operationIdResponseItem, so
 * renaming the Kotlin property does not change the wire format.
 */
data class AccountForDebitingViewResponseBapi @JsonCreator constructor(
        @JsonProperty("page") @get:JsonProperty("page") val page: PageBapi? = null,
        @JsonProperty("sort") @get:JsonProperty("sort") val sort: SortBapi? = null,
        @JsonProperty("operationIdResponseItem") @get:JsonProperty("operationIdResponseItem") val items: List<AccountForDebitingViewOperationBapi>? = null
)
