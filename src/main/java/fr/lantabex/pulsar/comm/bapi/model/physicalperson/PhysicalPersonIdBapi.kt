/*
 * Wraps one optional person identifier for JSON exchange.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PhysicalPersonIdBapi @JsonCreator constructor(
        @JsonProperty("physicalPersonId")
        val physicalPersonId: IdBapi? = null
) : HalSingleResource()
