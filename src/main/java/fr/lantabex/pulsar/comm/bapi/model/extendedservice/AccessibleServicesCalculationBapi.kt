/*
 * Carries an accessible-services calculation as a HalInteractionResource whose characteristics
 * hold the person id and the list of services.
 */
package fr.lantabex.pulsar.comm.bapi.model.extendedservice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class AccessibleServicesCalculationBapi @JsonCreator constructor(
    @JsonProperty("characteristics")
    @get:JsonProperty("characteristics")
    val characteristics: AccessibleServicesCalculationCharacteristicsBapi? = null
) : HalInteractionResource()
