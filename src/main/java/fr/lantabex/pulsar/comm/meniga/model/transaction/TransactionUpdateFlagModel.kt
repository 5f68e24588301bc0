/*
 * Holds the body of a request or response that sets a transaction's flag, mapped by Jackson from a
 * single "isFlagged" boolean.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class TransactionUpdateFlagModel @JsonCreator constructor(
    @param:JsonProperty("isFlagged")
    val isFlagged: Boolean
) : MenigaResource
