/*
 * Holds one department mission, whose type is a ShortTypologyBapi that stays null when
 * "missionType" is absent from the JSON.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class BusinessDepartmentsMissionTypeBapi @JsonCreator constructor(
    @JsonProperty("missionType")
    @get:JsonProperty("missionType")
    val missionType: ShortTypologyBapi? = null
)
