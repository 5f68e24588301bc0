/*
 * Wraps one agency record for JSON exchange as a HAL single resource.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.agency.v2.AgencyV2Bapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Building this in Kotlin without arguments fills agency with a new AgencyV2Bapi instead of null.
 */
data class ReadAgenciesByAgencyIdResponseBapi @JsonCreator constructor(
    @param:JsonProperty("agency")
    @get:JsonProperty("agency")
    val agency: AgencyV2Bapi = AgencyV2Bapi()
) : HalSingleResource()
