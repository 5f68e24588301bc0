/*
 * Holds one subscription setting as an identifier paired with a string value, mapped through
 * Jackson.
 */
package fr.lantabex.pulsar.comm.meniga.model.userevents

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

/**
 * Both properties are non-null strings, so JSON lacking either one cannot become an instance.
 */
data class UserEventsSubscriptionSettingsMeniga @JsonCreator constructor(
        @JsonProperty("identifier") val identifier: String,
        @JsonProperty("value") val value: String) : MenigaResource
