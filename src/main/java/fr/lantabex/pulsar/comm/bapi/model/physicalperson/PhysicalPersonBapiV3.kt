/*
 * Wraps a physical-person identifier under the JSON key physicalPerson.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The default is a fresh empty identifier rather than null, so an instance built without arguments
 * already holds one.
 */
data class PhysicalPersonBapiV3(
    @get:JsonProperty("physicalPerson") @JsonProperty("physicalPerson") val physicalPerson: PhysicalPersonIdentifierBapiV3? = PhysicalPersonIdentifierBapiV3()
) : HalSingleResource()
