/*
 * Maps a page of transactions together with its "meta" block and the merchants sent alongside it.
 * Iterating the page yields every transaction first, then every merchant, all as MenigaResource.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.model.MetaMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class TransactionsMeniga @JsonCreator constructor(
    @JsonProperty("data")
    val data: List<TransactionMeniga>,
    @JsonProperty("meta")
    val meta: MetaMeniga,
    @JsonProperty("included")
    val included: TransactionsIncludedMeniga
) : MenigaResource, Iterable<MenigaResource> {

    override fun iterator(): Iterator<MenigaResource> {
        // Builds a new list on each call, with transactions first and null merchants treated as
        // empty; for example, 3 transactions and 2 merchants give 5 items.
        return (data + (included.merchants ?: emptyList())).iterator()
    }
}
