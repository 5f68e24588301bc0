/*
 * Holds the debtor part of an eligibility payload as an immutable Jackson-mapped value: an
 * identifier, a RIB object, and separate bic and iban strings.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.transfer.v2.TransferRibBapi

/**
 * Each parameter is bound by name when reading, and its getter writes under the same name, so JSON
 * keys round-trip unchanged; any key missing from the input gives null.
 */
data class EligibilityDebtorBapi @JsonCreator constructor(
    @JsonProperty("transferDebtorId") @get:JsonProperty("transferDebtorId") val transferDebtorId: IdBapi? = null,
    @JsonProperty("rib") @get:JsonProperty("rib") val rib: TransferRibBapi? = null,
    @JsonProperty("bic") @get:JsonProperty("bic") val bic: String? = null,
    @JsonProperty("iban") @get:JsonProperty("iban") val iban: String? = null
)
