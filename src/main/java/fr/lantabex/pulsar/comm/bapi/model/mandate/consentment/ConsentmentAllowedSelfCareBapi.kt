/*
 * Lists which self-care actions are allowed on a consentment, as four nullable Booleans.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.consentment

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON keys end in "Indicator" and the Kotlin properties drop it, so "refuseIndicator" maps to
 * refuse. Null, from an absent or null key, is distinct from false.
 */
class ConsentmentAllowedSelfCareBapi @JsonCreator constructor(
    @JsonProperty("validateIndicator") @get:JsonProperty("validateIndicator")
    val validate: Boolean? = null,
    @JsonProperty("modifyIndicator") @get:JsonProperty("modifyIndicator")
    val modify: Boolean? = null,
    @JsonProperty("revocateIndicator") @get:JsonProperty("revocateIndicator")
    val revocate: Boolean? = null,
    @JsonProperty("refuseIndicator") @get:JsonProperty("refuseIndicator")
    val refuse: Boolean? = null
)
