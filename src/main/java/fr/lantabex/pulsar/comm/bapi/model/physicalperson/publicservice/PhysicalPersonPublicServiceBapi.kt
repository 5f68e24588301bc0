/*
 * Carries a physical person's public-service details as five optional typology values for JSON
 * exchange. Jackson binds each value to the key of the same name, both when reading through the
 * constructor and when writing through the getter.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson.publicservice

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Every parameter defaults to null, so a missing or null key leaves that field null. Data-class
 * equality covers only these five fields.
 */
data class PhysicalPersonPublicServiceBapi @JsonCreator constructor(
    @JsonProperty("publicServiceCategory") @get:JsonProperty("publicServiceCategory") val publicServiceCategory: ShortTypologyBapi? = null,
    @JsonProperty("publicServiceType") @get:JsonProperty("publicServiceType") val publicServiceType: ShortTypologyBapi? = null,
    @JsonProperty("publicHospitalProfession") @get:JsonProperty("publicHospitalProfession") val publicHospitalProfession: ShortTypologyBapi? = null,
    @JsonProperty("localPublicServiceProfession") @get:JsonProperty("localPublicServiceProfession") val localPublicServiceProfession: ShortTypologyBapi? = null,
    @JsonProperty("statePublicServiceProfession") @get:JsonProperty("statePublicServiceProfession") val statePublicServiceProfession: ShortTypologyBapi? = null
) : HalSingleResource()
