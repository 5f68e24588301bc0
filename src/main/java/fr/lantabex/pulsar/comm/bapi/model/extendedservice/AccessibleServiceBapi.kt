/*
 * Describes one accessible-services entry by its missionType, a ShortTypologyBapi read and written
 * under that JSON key.
 */
package fr.lantabex.pulsar.comm.bapi.model.extendedservice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class AccessibleServiceBapi @JsonCreator constructor(
    @JsonProperty("missionType")
    @get:JsonProperty("missionType")
    val missionType: ShortTypologyBapi? = null
)
