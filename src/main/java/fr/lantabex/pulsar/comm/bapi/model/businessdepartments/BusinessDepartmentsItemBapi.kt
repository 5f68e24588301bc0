/*
 * Pairs a department's identification, its id, with its identity: label, missions, contacts and
 * opening days. BusinessDepartmentsBapi lists these items, and both parts are null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class BusinessDepartmentsItemBapi @JsonCreator constructor(
    @JsonProperty("businessDepartmentIdentification")
    @get:JsonProperty("businessDepartmentIdentification")
    val businessDepartmentIdentification: BusinessDepartmentsIdentificationBapi? = null,
    @JsonProperty("businessDepartmentIdentity")
    @get:JsonProperty("businessDepartmentIdentity")
    val businessDepartmentIdentity: BusinessDepartmentsIdentityBapi? = null
)
