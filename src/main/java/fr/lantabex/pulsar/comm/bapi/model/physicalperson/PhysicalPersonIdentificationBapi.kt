/*
 * Holds one optional identifier under the same JSON key as PhysicalPersonIdBapi, but without an
 * explicit @JsonCreator.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PhysicalPersonIdentificationBapi(
        @JsonProperty("physicalPersonId")
        val physicalPersonId: IdBapi? = null
) : HalSingleResource()
