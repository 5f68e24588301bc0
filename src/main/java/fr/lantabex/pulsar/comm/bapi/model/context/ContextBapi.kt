/*
 * Wraps an optional context identifier for Jackson JSON binding; a missing "context" property
 * leaves it null.
 */
package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class ContextBapi @JsonCreator constructor(
    @JsonProperty("context") @get:JsonProperty("context")
    val context: ContextIdentifierBapi? = null
) {
    companion object {
        const val EMPTY = ""
    }
}
