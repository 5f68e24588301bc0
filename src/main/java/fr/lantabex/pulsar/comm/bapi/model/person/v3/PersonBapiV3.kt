/*
 * Jackson model of a person in the v3 person API, exposed as a single HAL resource. It groups the
 * person's identification, communication data and group memberships. Each property is read and
 * written under the same JSON key, including the spelling "groupMembersShips".
 */
package fr.lantabex.pulsar.comm.bapi.model.person.v3

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.person.GroupMembershipsItemBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A no-argument call gives default identification and communication objects and an empty
 * membership list instead of nulls. An explicit null is still accepted for every field.
 */
data class PersonBapiV3 @JsonCreator constructor(
    @JsonProperty("identification")
    @get:JsonProperty("identification")
    val identification: PersonIdentificationBapiV3? = PersonIdentificationBapiV3(),
    @JsonProperty("communication")
    @get:JsonProperty("communication")
    val communication: CommunicationBapiV3? = CommunicationBapiV3(),
    @JsonProperty("groupMembersShips")
    @get:JsonProperty("groupMembersShips")
    val groupMembersShips: List<GroupMembershipsItemBapi>? = emptyList()
) : HalSingleResource()
