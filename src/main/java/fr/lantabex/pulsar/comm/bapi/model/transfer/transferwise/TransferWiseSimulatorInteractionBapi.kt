/*
 * Wraps the simulator characteristics in a HAL interaction resource returned by the simulator
 * call.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

/**
 * Réponse de l'appel au simulateur de TransferWise.
 */
data class TransferWiseSimulatorInteractionBapi
/**
 * The generated equals and hashCode compare only characteristics, ignoring state inherited from
 * HalInteractionResource.
 */
@JsonCreator
constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: TransferWiseSimulatorCharacteristicsBapi? = null
) : HalInteractionResource()
