/*
 * Holds a business department list for a HAL single resource, read from the JSON "items" array.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The name sits on both the constructor parameter and the getter, so reading and writing use
 * "items"; a missing array becomes an empty list.
 */
data class BusinessDepartmentsBapi @JsonCreator constructor(
    @JsonProperty("items")
    @get:JsonProperty("items")
    val items: List<BusinessDepartmentsItemBapi> = emptyList()
) : HalSingleResource()
