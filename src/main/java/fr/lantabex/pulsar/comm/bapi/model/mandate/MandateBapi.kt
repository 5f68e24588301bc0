/*
 * Wraps one mandate item on top of HalSingleResource, reading and writing it under the JSON key
 * "item"; the item is null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class MandateBapi @JsonCreator constructor(
    @JsonProperty("item") @get:JsonProperty("item")
    val item: MandateItemBapi? = null
): HalSingleResource()
