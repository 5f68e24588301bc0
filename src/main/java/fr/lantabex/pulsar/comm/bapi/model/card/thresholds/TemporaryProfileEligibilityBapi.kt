/*
 * Holds a card's eligibility for temporary limit profile changes as a HAL single resource, read
 * and written by Jackson under JSON names that match its Kotlin properties, with every field
 * nullable.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Jackson builds instances through this constructor, binding each JSON key to its parameter; a key
 * missing from the input keeps its null default, so the change counts may be absent.
 */
data class TemporaryProfileEligibilityBapi @JsonCreator constructor(
    @param:JsonProperty("cardId") @get:JsonProperty("cardId") val cardId: String? = null,
    @param:JsonProperty("allowedChanges") @get:JsonProperty("allowedChanges") val allowedChanges: Int? = null,
    @param:JsonProperty("remainingChanges") @get:JsonProperty("remainingChanges") val remainingChanges: Int? = null,
    @param:JsonProperty("previousChanges") @get:JsonProperty("previousChanges") val previousChanges: Int? = null,
    @param:JsonProperty("eligibilityIndicator") @get:JsonProperty("eligibilityIndicator") val eligibilityIndicator: Boolean? = null,
    @param:JsonProperty("ineligibilityReason") @get:JsonProperty("ineligibilityReason") val ineligibilityReason: ShortTypologyBapi? = null,
    @param:JsonProperty("tempLimitProfile") @get:JsonProperty("tempLimitProfile") val tempLimitProfile: List<LimitProfileItemBapi>? = null
) : HalSingleResource()
