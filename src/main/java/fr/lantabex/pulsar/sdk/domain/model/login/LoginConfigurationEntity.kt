/*
 * Mutable login settings read by Jackson; the service-message hash and secondary identifier
 * default to null and the pro-sticker flag to false.
 */
package fr.lantabex.pulsar.sdk.domain.model.login

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class LoginConfigurationEntity @JsonCreator constructor(

    @JsonProperty("ackServiceMessagesHash") var ackServiceMessagesHash: String? = null,
    @JsonProperty("shouldDisplayProSticker") var shouldDisplayProSticker: Boolean = false,
    @JsonProperty("secondaryIdentifier") var secondaryIdentifier: String? = null
)
