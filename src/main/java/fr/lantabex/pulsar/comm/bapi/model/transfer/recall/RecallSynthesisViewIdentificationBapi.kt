/*
 * Carries the identifier of a recall synthesis view as a HAL single resource, read and written
 * under the JSON key "recallSynthesisViewId" and null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.recall

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class RecallSynthesisViewIdentificationBapi @JsonCreator constructor(
        @JsonProperty("recallSynthesisViewId")
        @get:JsonProperty("recallSynthesisViewId")
        val recallId: IdBapi? = null): HalSingleResource()
