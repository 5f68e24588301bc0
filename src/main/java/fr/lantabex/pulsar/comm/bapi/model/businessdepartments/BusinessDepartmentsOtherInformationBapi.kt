/*
 * Carries free-text local information. The constructor reads it and the getter writes it under the
 * same key, localInformation.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class BusinessDepartmentsOtherInformationBapi @JsonCreator constructor(
        @JsonProperty("localInformation") @get:JsonProperty("localInformation") val localInformation: String? = null
)
