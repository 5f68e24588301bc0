/*
 * Wraps a groupMembership typology, which defaults to ShortTypologyBapi("","") rather than null
 * when omitted.
 */
package fr.lantabex.pulsar.comm.bapi.model.person

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class GroupMembershipsItemBapi(
        @JsonProperty("groupMembership")
        val groupMembership: ShortTypologyBapi? = ShortTypologyBapi("","")
)
