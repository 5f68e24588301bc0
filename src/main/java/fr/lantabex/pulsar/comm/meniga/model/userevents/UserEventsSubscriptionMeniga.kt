/*
 * Wraps a list of per-event-type subscription entries under the JSON key "data", read through
 * Jackson.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * The list may be empty but not null, so a missing "data" property fails construction.
 */
data class UserEventsSubscriptionMeniga @JsonCreator constructor(
        @JsonProperty("data") val data: List<UserEventTypeSubscriptionMeniga>) : MenigaResource
