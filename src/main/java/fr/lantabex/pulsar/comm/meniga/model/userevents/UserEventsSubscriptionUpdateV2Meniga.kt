/*
 * Carries the user event type identifiers to act on, optional per-channel subscribe flags and the
 * settings to apply with them.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Only subscriptions is nullable and may be absent; the other two lists must be present, though
 * they may be empty.
 */
data class UserEventsSubscriptionUpdateV2Meniga @JsonCreator constructor(
        @JsonProperty("userEventTypeIdentifiers") val userEventTypeIdentifiers: List<String>,
        @JsonProperty("subscriptions") val subscriptions: List<UserEventsSubscriptionDetailUpdateMeniga>?,
        @JsonProperty("subscriptionSettings") val subscriptionSettings: List<UserEventsSubscriptionSettingsMeniga>) : MenigaResource
