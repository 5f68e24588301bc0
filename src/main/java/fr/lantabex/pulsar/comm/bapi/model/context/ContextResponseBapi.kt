/*
 * Jackson-bound response wrapping one context under the "context" key; it extends
 * HalSingleResource, so it inherits that base class's members.
 */
package fr.lantabex.pulsar.comm.bapi.model.context

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class ContextResponseBapi @JsonCreator constructor(
        @JsonProperty("context") val context: ContextIdentifierBapi? = null
): HalSingleResource()
