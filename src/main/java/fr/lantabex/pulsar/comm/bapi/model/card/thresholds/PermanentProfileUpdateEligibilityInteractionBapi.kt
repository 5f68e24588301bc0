/*
 * Binds the JSON key permanentProfileUpdateEligibilityInteraction to a nullable characteristics
 * wrapper inside a HAL interaction resource, so permanent profile update eligibility is carried as
 * a HAL interaction.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.thresholds

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class PermanentProfileUpdateEligibilityInteractionBapi @JsonCreator constructor(
    @JsonProperty("permanentProfileUpdateEligibilityInteraction")
    @get:JsonProperty("permanentProfileUpdateEligibilityInteraction")
    val permanentProfileUpdateEligibilityInteraction: PermanentProfileUpdateEligibilityCharacteristicsBapi? = null
) : HalInteractionResource()
