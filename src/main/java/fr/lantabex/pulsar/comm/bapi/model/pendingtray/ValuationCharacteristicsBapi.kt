/*
 * Lists the valuation counters; a null list means the key was absent or null, which differs from
 * an empty array.
 */
package fr.lantabex.pulsar.comm.bapi.model.pendingtray

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ValuationCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("counters") @get:JsonProperty("counters") val counters: List<ValuationCounterItemBapi>? = null
)
