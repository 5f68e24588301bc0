/*
 * Jackson-bound payload pairing one channel name with a subscribed flag.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * channelName is non-null, so JSON without it cannot build an instance.
 */
data class UserEventsSubscriptionDetailUpdateMeniga @JsonCreator constructor(
        @JsonProperty("channelName") val channelName: String,
        @JsonProperty("isSubscribed") val isSubscribed: Boolean) : MenigaResource
