package fr.lantabex.pulsar.comm.bapi.model.transactionprd

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.PageBapi
import fr.lantabex.pulsar.comm.bapi.model.SortBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Data structure Bank Api related to TransactionPrds Search By Account
 */
data class TransactionPrdsSearchByAccountBapi(

    @JsonProperty("page")
    val page: PageBapi? = null,

    @JsonProperty("sort")
    val sort: SortBapi? = null,

    @JsonProperty("operationIdResponseItem")
    val operationIdResponseItem: List<TransactionPrdBapi>? = null
) : HalResource()
