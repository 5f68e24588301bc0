/*
 * Holds valuation characteristics inside a HAL interaction resource, which the search response
 * nests under its valuation key.
 */
package fr.lantabex.pulsar.comm.bapi.model.pendingtray

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalInteractionResource

data class ValuationBapi @JsonCreator constructor(
    @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: ValuationCharacteristicsBapi? = null
) : HalInteractionResource()
