/*
 * Carries the single flag from a waiting-room JSON reply. The flag is stored as goToWaitingRoom
 * under the hyphenated key waiting-room, and the class implements RestStatusAware.
 */
package fr.lantabex.pulsar.comm.waitingroom.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.RestStatusAware

data class WaitingRoomResponse @JsonCreator constructor(
        @param:JsonProperty("waiting-room")
        @get:JsonProperty("waiting-room")
        val goToWaitingRoom: Boolean
) : RestStatusAware
