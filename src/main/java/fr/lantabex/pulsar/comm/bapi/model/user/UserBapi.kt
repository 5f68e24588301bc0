package fr.lantabex.pulsar.comm.bapi.model.user

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * @property identityBapi Identification of user
 * @property subscriber Subscriber of user
 * @property connection Connection information of user
 * @property userLastName Last name of user
 * @property userFirstName First name of user
 * @property physicalPersonId Id of the user's physical person
 */
data class UserBapi @JsonCreator constructor(
    @JsonProperty("identification") val identityBapi: UserIdBapi = UserIdBapi(),
    @JsonProperty("subscriber") val subscriber: SubscriberBapi = SubscriberBapi(),
    @JsonProperty("connection") val connection: UserConnectionBapi = UserConnectionBapi(),
    @JsonProperty("name") val userLastName: String = "",
    @JsonProperty("firstName") val userFirstName: String = "",
    @JsonProperty("physicalPersonId") val physicalPersonId: PersonIdBapi = PersonIdBapi()
) : HalSingleResource()
