/*
 * Jackson maps the JSON "capacity" field into a nullable UserCapacityBapi, carried as a single HAL
 * resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class UserCapacitiesBapi @JsonCreator constructor(
    @JsonProperty("capacity")
    @get:JsonProperty("capacity")
    val userCapacity: UserCapacityBapi? = null
) : HalSingleResource()
