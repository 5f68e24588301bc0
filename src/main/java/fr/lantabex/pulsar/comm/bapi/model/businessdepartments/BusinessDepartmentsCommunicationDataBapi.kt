/*
 * Holds a department's contact details as plain strings: phone number, call pricing and email.
 * Each is null when its JSON property is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class BusinessDepartmentsCommunicationDataBapi @JsonCreator constructor(
    @JsonProperty("phoneNumber")
    @get:JsonProperty("phoneNumber")
    val phoneNumber: String? = null,
    @JsonProperty("callPricing")
    @get:JsonProperty("callPricing")
    val callPricing: String? = null,
    @JsonProperty("email")
    @get:JsonProperty("email")
    val email: String? = null
)
