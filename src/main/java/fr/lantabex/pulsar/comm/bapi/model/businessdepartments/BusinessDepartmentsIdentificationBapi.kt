/*
 * Wraps a department's identifier; when "businessDepartmentId" is missing, a default IdBapi() is
 * built rather than leaving the field null.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class BusinessDepartmentsIdentificationBapi @JsonCreator constructor(
    @JsonProperty("businessDepartmentId")
    @get:JsonProperty("businessDepartmentId")
    val businessDepartmentId: IdBapi = IdBapi()
)
