package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * This object represent the permanent profile update eligibility information
 *
 */
data class PermanentProfileUpdateEligibilityBapi @JsonCreator constructor(
    /**
     * @return cardId
     */
    @get:JsonProperty("cardId") @param:JsonProperty("cardId") val cardId: String? = null,
    /**
     * @return eligibilityIndicator
     */
    @get:JsonProperty("eligibilityIndicator") @param:JsonProperty("eligibilityIndicator") val eligibilityIndicator: Boolean? = null,
    /**
     * @return list of permanent profiles eligible to update
     */
    @get:JsonProperty("permanentLimitProfile") @param:JsonProperty("permanentLimitProfile") val permanentLimitProfile: List<PermanentProfileLimitItemBapi>? = null
)
