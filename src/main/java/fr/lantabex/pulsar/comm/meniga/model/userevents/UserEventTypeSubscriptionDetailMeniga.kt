/*
 * Models one channel's subscription state for a user event type, which Jackson builds through the
 * annotated constructor.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Each property defaults to null, so a missing key gives null rather than false.
 */
data class UserEventTypeSubscriptionDetailMeniga @JsonCreator constructor(

        @JsonProperty("channelName")
        val channelName: String? = null,

        @JsonProperty("isSubscribed")
        val isSubscribed: Boolean? = null,

        @JsonProperty("canUpdateSubscription")
        val canUpdateSubscription: Boolean? = null

): MenigaResource
