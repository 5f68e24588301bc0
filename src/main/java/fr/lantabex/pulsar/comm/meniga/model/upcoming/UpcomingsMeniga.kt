/*
 * Maps a listing of upcoming payments and its "meta" block.
 */
package fr.lantabex.pulsar.comm.meniga.model.upcoming

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.model.MetaMeniga
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Unlike TransactionsMeniga, this listing has no "included" block and cannot be iterated.
 */
data class UpcomingsMeniga @JsonCreator constructor(
    @JsonProperty("data")
    val data: List<UpcomingMeniga>,
    @JsonProperty("meta")
    val meta: MetaMeniga,
) : MenigaResource
