/*
 * Jackson reads and writes this nullable blocking flag under the JSON key "indicator"; a missing
 * key leaves it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class ECommerceBlockingBapi @JsonCreator constructor(
        @JsonProperty("indicator") @get:JsonProperty("indicator") val indicator: Boolean? = null
) : HalSingleResource()
