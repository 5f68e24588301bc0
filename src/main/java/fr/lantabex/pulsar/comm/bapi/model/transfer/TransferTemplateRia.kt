/*
 * Extends HalSingleResource with a nullable list of template items; a missing items key leaves the
 * list null, not empty.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class TransferTemplateRia @JsonCreator constructor(
    @param:JsonProperty("items")
    @get:JsonProperty("items")
    val items: List<TransferTemplateItemRia>? = null
) : HalSingleResource()
