/*
 * Models one settings entry as a nullable identifier paired with a nullable value.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * The value stays a raw string and is not parsed here.
 */
data class UserEventTypeSubscriptionSettingsMeniga @JsonCreator constructor(

        @JsonProperty("identifier")
        val identifier: String? = null,

        @JsonProperty("value")
        val value: String? = null

): MenigaResource
