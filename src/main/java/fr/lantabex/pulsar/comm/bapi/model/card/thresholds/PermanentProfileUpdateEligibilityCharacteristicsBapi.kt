package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Wraps the permanent profile update eligibility characteristics
 *
 */
data class PermanentProfileUpdateEligibilityCharacteristicsBapi @JsonCreator constructor(
    /**
     * return [PermanentProfileUpdateEligibilityBapi]
     */
    @get:JsonProperty("characteristics") @param:JsonProperty("characteristics") val characteristics: PermanentProfileUpdateEligibilityBapi? = null
)
