/*
 * Response body for reading a person by id in the v3 API: a HAL single resource wrapping one
 * PersonBapiV3 under "person".
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The default builds a PersonBapiV3 with its own defaults, so a no-argument response holds a
 * non-null person.
 */
data class ReadPersonsByPersonIdV3ResponseBapi @JsonCreator constructor(
    @JsonProperty("person")
    @get:JsonProperty("person")
    val person: PersonBapiV3? = PersonBapiV3()
) : HalSingleResource()
