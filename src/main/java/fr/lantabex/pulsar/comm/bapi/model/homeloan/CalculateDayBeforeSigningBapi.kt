/*
 * Nests a CoolingOffPeriodBeforeSigningBapi under "characteristics" inside a HalSingleResource
 * subclass; the same JSON name serves for reading and writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.homeloan

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class CalculateDayBeforeSigningBapi @JsonCreator constructor(
        @JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: CoolingOffPeriodBeforeSigningBapi? = null
) : HalSingleResource()
