package fr.lantabex.pulsar.comm.ria.model.profile

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.RestStatusAware

/**
 * The "not my number" interstitial resource: its title, message, the phone number to call and the
 * legal mention.
 */
data class InterstitialDto
@JsonCreator
constructor(
        @JsonProperty("title") @get:JsonProperty("title") val title: String? = null,
        @JsonProperty("message") @get:JsonProperty("message") val message: String? = null,
        @JsonProperty("phone") @get:JsonProperty("phone") val phone: String? = null,
        @JsonProperty("legalMention") @get:JsonProperty("legalMention") val legalMention: String? = null
) : RestStatusAware
