/*
 * Carries a list of agencies as a HAL resource, exchanged as JSON under the items key.
 */
package fr.lantabex.pulsar.comm.bapi.model.agency

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * Items starts as an empty list but may be null, so readers must check for null.
 */
data class ReadAgencyV1ResponseBapi(
    @param:JsonProperty("items")
    @get:JsonProperty("items")
    val items: List<AgencyBapi>? = emptyList()
) : HalResource()
