/*
 * A HalResource response that wraps a single consentment detail under the "consentment" key, which
 * is null when the payload omits it.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.consentment

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class ConsentmentDetailItemResponseBapi @JsonCreator constructor(
    @JsonProperty("consentment") @get:JsonProperty("consentment")
    val consentment: ConsentmentDetailItemBapi? = null
): HalResource()
