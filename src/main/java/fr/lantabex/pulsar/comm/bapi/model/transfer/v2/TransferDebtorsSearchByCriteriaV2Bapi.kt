/*
 * Carries one page of debtor search results as a HAL resource that Jackson reads and writes,
 * pairing the debtor list with its page and sort details.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Each field defaults to null, so a response without items, page or sort still builds an instance.
 */
data class TransferDebtorsSearchByCriteriaV2Bapi @JsonCreator constructor(
        @param:JsonProperty("items") @get:JsonProperty(value="items") val items: List<DebtorV2Bapi>? = null,
        @param:JsonProperty("page") @get:JsonProperty(value="page") val page: PageBapi? = null,
        @param:JsonProperty("sort") @get:JsonProperty(value="sort") val sort: SortBapi? = null
) : HalResource() {
}
