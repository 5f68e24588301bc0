/*
 * Describes a department: its label and missions, the other-information and contact models, and
 * its opening days, all nested under one JSON object.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing "missions" or "openDays" becomes an empty list and the other fields become null, but
 * every type stays nullable, so callers still need null checks.
 */
data class BusinessDepartmentsIdentityBapi @JsonCreator constructor(
    @JsonProperty("label")
    @get:JsonProperty("label")
    val label: String? = null,
    @JsonProperty("missions")
    @get:JsonProperty("missions")
    val missions: List<BusinessDepartmentsMissionTypeBapi>? = emptyList(),
    @JsonProperty("otherInformation")
    @get:JsonProperty("otherInformation")
    val otherInformation: BusinessDepartmentsOtherInformationBapi? = null,
    @JsonProperty("communicationData")
    @get:JsonProperty("communicationData")
    val communicationData: BusinessDepartmentsCommunicationDataBapi? = null,
    @JsonProperty("openDays")
    @get:JsonProperty("openDays")
    val openDays: List<BusinessDepartmentsOpenDaysItemBapi>? = emptyList()
)
