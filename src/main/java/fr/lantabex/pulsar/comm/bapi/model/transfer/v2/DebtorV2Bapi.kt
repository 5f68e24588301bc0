/*
 * Pairs a transfer debtor's identification with its account details, under the JSON keys
 * "identification" and "transferDebtorIdentity".
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both parts are nullable, so callers must handle either one being absent.
 */
data class DebtorV2Bapi @JsonCreator constructor(
    @JsonProperty("identification") @get:JsonProperty("identification") val identification: TransferDebtorIdentificationV2Bapi? = null,
    @JsonProperty("transferDebtorIdentity") @get:JsonProperty("transferDebtorIdentity") val debtor: DebtorDetailV2Bapi? = null
)
