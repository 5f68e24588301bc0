/*
 * Models a user event type's subscription tree, holding per-channel details, identifier/value
 * settings and child event types of the same shape, which Jackson builds recursively.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Children reuse this class, so nesting depth follows the JSON, and a missing list stays null
 * rather than empty.
 */
data class UserEventTypeSubscriptionMeniga @JsonCreator constructor(

        @JsonProperty("userEventTypeIdentifier")
        val userEventTypeIdentifier: String? = null,

        @JsonProperty("subscriptions")
        val subscriptions: List<UserEventTypeSubscriptionDetailMeniga>? = null,

        @JsonProperty("settings")
        val settings: List<UserEventTypeSubscriptionSettingsMeniga>? = null,

        @JsonProperty("children")
        val children: List<UserEventTypeSubscriptionMeniga>? = null

): MenigaResource
