/*
 * Carries a physical person's student details for JSON exchange: a co-op training flag and three
 * typology values, each bound to the JSON key of the same name on reading and writing.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.student

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The flag is a nullable Boolean, so an absent key stays null rather than becoming false.
 */
data class PhysicalPersonStudentBapi @JsonCreator constructor(
    @JsonProperty("coopTrainingIndicator") @get:JsonProperty("coopTrainingIndicator") val coopTrainingIndicator: Boolean? = null,
    @JsonProperty("schoolType") @get:JsonProperty("schoolType") val schoolType: ShortTypologyBapi? = null,
    @JsonProperty("healthProfession") @get:JsonProperty("healthProfession") val healthProfession: ShortTypologyBapi? = null,
    @JsonProperty("schoolYear") @get:JsonProperty("schoolYear") val schoolYear: ShortTypologyBapi? = null
) : HalSingleResource()
