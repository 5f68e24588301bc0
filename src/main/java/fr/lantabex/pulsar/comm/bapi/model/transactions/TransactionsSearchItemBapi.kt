/*
 * Pairs the identification and the identity of one transaction; both come from same-named JSON
 * fields and may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transactions

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TransactionsSearchItemBapi @JsonCreator constructor(
    @JsonProperty("identification") val identification: TransactionIdentificationBapi?,
    @JsonProperty("identity") val identity: TransactionIdentityBapi?
)
