/*
 * Holds one open-day entry under the JSON key openDaysItem. Jackson builds it through the
 * annotated constructor and leaves it null when the key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.businessdepartments

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class BusinessDepartmentsOpenDaysItemBapi @JsonCreator constructor(
        @JsonProperty("openDaysItem") @get:JsonProperty("openDaysItem") val openDaysItem: BusinessDepartmentsOpenDaysItemDataBapi? = null
)
