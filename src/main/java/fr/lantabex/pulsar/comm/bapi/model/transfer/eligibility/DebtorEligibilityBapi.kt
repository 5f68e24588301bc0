/*
 * Holds the debtor party of a transfer eligibility payload as an optional identifier and its
 * identifier type.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Keys id and idType are used both for reading and writing. Any absent key stays null.
 */
data class DebtorEligibilityBapi @JsonCreator constructor(
    @JsonProperty("id") @get:JsonProperty("id")     val id: String? = null,
    @JsonProperty("idType") @get:JsonProperty("idType") val idType: ShortTypologyBapi? = null
)
