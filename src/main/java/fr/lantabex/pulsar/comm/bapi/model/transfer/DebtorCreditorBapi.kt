/*
 * Maps a JSON object holding an id, its typology and five text fields to and from Kotlin. Each
 * field is nullable and defaults to null, so any key missing from the input leaves that field
 * null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Jackson builds instances through this constructor, matching JSON keys to parameters, and the
 * getter annotations write the same keys back out.
 */
data class DebtorCreditorBapi @JsonCreator constructor(
    @JsonProperty("id") @get:JsonProperty("id") val id: String? = null,
    @JsonProperty("idType") @get:JsonProperty("idType") val idType: ShortTypologyBapi? = null,
    @JsonProperty("referenceLabel") @get:JsonProperty("referenceLabel") val referenceLabel: String? = null,
    @JsonProperty("transferLabel") @get:JsonProperty("transferLabel") val transferLabel: String? = null,
    @JsonProperty("ownerLabel") @get:JsonProperty("ownerLabel") val ownerLabel: String? = null,
    @JsonProperty("reference") @get:JsonProperty("reference") val reference: String? = null,
    @JsonProperty("accountLabel") @get:JsonProperty("accountLabel") val accountLabel: String? = null
)
