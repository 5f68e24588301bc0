/*
 * Holds a current account's bank details: a nested rib object plus bic, iban and domiciliation
 * label strings, all nullable.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * No format checks run; the strings keep whatever the JSON holds.
 */
data class AccountSynthesisViewCurrentAccountBapi @JsonCreator constructor(
    @JsonProperty("rib")
    @get:JsonProperty("rib")
    val rib: BankIdBapi?,
    @JsonProperty("bic")
    @get:JsonProperty("bic")
    val bic: String?,
    @JsonProperty("iban")
    @get:JsonProperty("iban")
    val iban: String?,
    @JsonProperty("bankDomiciliationLabel")
    @get:JsonProperty("bankDomiciliationLabel")
    val bankDomiciliationLabel: String?
)
