/*
 * Holds a person's professional situation as a Jackson-mapped HAL resource: category, sector and
 * contract are short typology objects, while profession and both dates stay plain strings with no
 * date parsing.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Calling the constructor without arguments gives empty strings for the three text fields but null
 * for the three typology fields, so callers must check for both cases.
 */
data class PhysicalPersonProfessionalSituationBapi (

      @JsonProperty("professionalCategory")
    val professionalCategory: ShortTypologyBapi? = null,
      @JsonProperty("profession")
    val profession: String? = "",
    @JsonProperty("activitySector")
    val activitySector: ShortTypologyBapi? = null,
    @JsonProperty("employementContract")
    val employementContract: ShortTypologyBapi? = null,
    @JsonProperty("hiringDate")
    val hiringDate: String? = "",
    @JsonProperty("endDate")
    val endDate: String? = ""
) : HalSingleResource()
