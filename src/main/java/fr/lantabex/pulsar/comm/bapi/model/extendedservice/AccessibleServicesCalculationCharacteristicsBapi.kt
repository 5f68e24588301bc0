/*
 * Holds the person id and service list nested under an accessible-services calculation's
 * characteristics.
 */
package fr.lantabex.pulsar.comm.bapi.model.extendedservice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class AccessibleServicesCalculationCharacteristicsBapi @JsonCreator constructor(
    @JsonProperty("personId")
    @get:JsonProperty("personId")
    val personId: IdBapi = IdBapi(),
    @JsonProperty("accessibleServices")
    @get:JsonProperty("accessibleServices")
    val accessibleServices: List<AccessibleServiceBapi>? = null
)
