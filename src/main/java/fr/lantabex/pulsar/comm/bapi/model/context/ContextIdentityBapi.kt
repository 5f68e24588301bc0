/*
 * Jackson-bound description of who created a context and for what business act, with its creation
 * date kept as a raw string and an optional integer duration.
 */
package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ContextIdentityBapi @JsonCreator constructor(
        @JsonProperty("bankId") val bankId: String? = null,
        @JsonProperty("applicationId") val applicationId: String? = null,
        @JsonProperty("businessAct") val businessAct: ContextBusinessActBapi? = null,
        @JsonProperty("creationDate") val creationDate: String? = null,
        @JsonProperty("duration") val duration: Int? = null
) {
    companion object {
        /**
         * The constructor never applies this 60; an absent "duration" key leaves the field null.
         */
        const val DURATION = 60
    }
}
