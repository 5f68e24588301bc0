package fr.lantabex.pulsar.comm.bapi.model.transfer.fulleligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Full eligibility interaction for a transfer.
 */
data class TransferFullEligibilityBapi @JsonCreator constructor(
    @get:JsonProperty("caracteristics") @param:JsonProperty("caracteristics") val caracteristics: TransferFullEligibilityCharacteristicsBapi? = null
) : HalInteractionResource()
