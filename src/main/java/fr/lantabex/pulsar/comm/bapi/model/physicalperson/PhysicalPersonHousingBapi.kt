/*
 * Carries a person's housing date and housing condition as JSON-mapped fields; the constructor
 * defaults let Kotlin callers omit either argument.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PhysicalPersonHousingBapi(
        @JsonProperty("housingDate")
        val housingDate: String? = "",
        @JsonProperty("housingCondition")
        val housingCondition: ShortTypologyBapi? = null
) : HalSingleResource()
