package fr.lantabex.pulsar.comm.bapi.resources

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.InteractionResponseBapi

/**
 * Base of a BAPI response to an interaction (a search, a prepared download...), with its HAL links
 * and its rest status.
 */
open class HalInteractionResource : HalResource() {

    /** The interaction's own answer: its id, code and label; empty when the payload has none. */
    @set:JsonProperty("response")
    var response: InteractionResponseBapi = InteractionResponseBapi()
}
