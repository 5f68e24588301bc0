/*
 * Holds the four parts of a RIB account reference as optional strings, read from and written to
 * JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v2

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JSON keys bankid and deskid map to bankCode and deskCode, so a rename must keep both annotations
 * of each pair aligned.
 */
data class TransferRibBapi @JsonCreator constructor(
    @JsonProperty("bankid")
    @get:JsonProperty("bankid")
    val bankCode: String? = null,
    @JsonProperty("deskid")
    @get:JsonProperty("deskid")
    val deskCode: String? = null,
    @JsonProperty("accountNumber")
    @get:JsonProperty("accountNumber")
    val accountNumber: String? = null,
    @JsonProperty("ribKey")
    @get:JsonProperty("ribKey")
    val ribKey: String? = null
)
