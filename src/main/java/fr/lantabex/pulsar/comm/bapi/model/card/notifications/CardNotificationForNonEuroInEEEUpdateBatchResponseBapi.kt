/*
 * Batch-level outcome: a batch identifier with a code and label, like the per-item response, which
 * uses an interaction id instead.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.notifications

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class CardNotificationForNonEuroInEEEUpdateBatchResponseBapi @JsonCreator constructor(
    @JsonProperty("batchId")
    val batchId: String? = null,
    @JsonProperty("code")
    val code: String? = null,
    @JsonProperty("label")
    val label: String? = null
) : HalSingleResource()
