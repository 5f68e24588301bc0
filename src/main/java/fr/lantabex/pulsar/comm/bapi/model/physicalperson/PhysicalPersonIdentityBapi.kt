/*
 * Describes a person's freelance flag, status and civil status as JSON-mapped fields.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * When omitted, freelance and status default to null, but civilStatus defaults to a new instance.
 */
data class PhysicalPersonIdentityBapi(
    @JsonProperty("freelance")
    val freelance: Boolean? = null,
    @JsonProperty("status")
    val status: ShortTypologyBapi? = null,
    @JsonProperty("civilStatus")
    val civilStatus: PhysicalPersonCivilStatusBapi? = PhysicalPersonCivilStatusBapi()
) : HalSingleResource()
