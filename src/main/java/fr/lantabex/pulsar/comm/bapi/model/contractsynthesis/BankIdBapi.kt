package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * bank id
 * bapi
 */
data class BankIdBapi @JsonCreator constructor(
    @JsonProperty("bankid") val bankid: String? = "",
    @JsonProperty("deskid") val deskid: String? = "",
    @JsonProperty("accountNumber") val accountNumber: String? = "",
    @JsonProperty("ribKey") val ribKey: String? = ""
)
