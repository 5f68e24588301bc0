package fr.lantabex.pulsar.comm.bapi.model.agency

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.person.BrandBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Model representing an agency in server response.
 *
 * @constructor Creates an agency response
 * @property agencyId The id of the agency
 * @property label The name of the agency
 * @property brand the agency brand
 */
data class AgencyBapi @JsonCreator constructor(
        @JsonProperty("agencyId") @get:JsonProperty("agencyId") val agencyId: IdBapi? = null,
        @JsonProperty("label") @get:JsonProperty("label") val label: String = "",
        @JsonProperty("brand") @get:JsonProperty("brand") val brand: BrandBapi? = null
) : HalSingleResource()
