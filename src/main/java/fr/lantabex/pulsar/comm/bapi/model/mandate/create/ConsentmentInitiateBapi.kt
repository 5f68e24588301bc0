/*
 * Wraps the characteristics of a consentment initiation in a HAL interaction resource; a missing
 * characteristics key leaves it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.create

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

class ConsentmentInitiateBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: ConsentmentInitiateCharacteristicsBapi? = null,
) : HalInteractionResource()
