/*
 * Pairs a creditor's identification with its detail, read from the JSON keys identification and
 * transferCreditorIdentity. Either may be null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CreditorV2Bapi @JsonCreator constructor(
    @JsonProperty("identification")
    val identification: TransferCreditorIdentificationV2Bapi? = null,
    @JsonProperty("transferCreditorIdentity")
    val creditor: CreditorDetailV2Bapi? = null
)
