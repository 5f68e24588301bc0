/*
 * Carries the bank code, counter code, account number and key read from JSON; each is nullable and
 * defaults to an empty string.
 */
package fr.lantabex.pulsar.comm.bapi.model.account

import com.fasterxml.jackson.annotation.JsonProperty

data class RibBapi(@JsonProperty("bankCode") val bankCode: String? = "",
                   @JsonProperty("counterCode") val counterCode: String? = "",
                   @JsonProperty("accountNumber") val accountNumber: String? = "",
                   @JsonProperty("ribKey") val ribKey: String? = "")
