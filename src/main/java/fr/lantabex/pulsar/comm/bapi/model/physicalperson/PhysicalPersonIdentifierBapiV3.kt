/*
 * Groups a person's identification, identity and characteristics into one JSON object.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Each part defaults to a new instance rather than null, so an omitted argument still yields a
 * non-null nested object.
 */
data class PhysicalPersonIdentifierBapiV3(
    @JsonProperty("identification")
    val identification: PhysicalPersonIdentificationBapi? = PhysicalPersonIdentificationBapi(),
    @JsonProperty("identity")
    val identity: PhysicalPersonIdentityBapi? = PhysicalPersonIdentityBapi(),
    @JsonProperty("characteristics")
    val characteristics: PhysicalPersonCharacteristicsBapi? = PhysicalPersonCharacteristicsBapi()
) : HalSingleResource()
