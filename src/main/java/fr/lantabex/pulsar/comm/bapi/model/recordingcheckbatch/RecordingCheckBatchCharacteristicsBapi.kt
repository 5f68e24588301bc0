/*
 * Holds a batch's list of media checks together with the batch response. Jackson reads both
 * through the annotated constructor and writes them back under the same keys through the annotated
 * getters.
 */
package fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Either field may be null when its key is absent, so callers must not assume a list is present.
 */
data class RecordingCheckBatchCharacteristicsBapi @JsonCreator constructor(@JsonProperty("recordingCheckBatchItems") @get:JsonProperty("recordingCheckBatchItems") val recordingCheckBatchItems: List<RecordingMediaCheckBapi>? = null, @JsonProperty("recordingCheckBatchResponse") @get:JsonProperty("recordingCheckBatchResponse") val recordingCheckBatchResponse: RecordingCheckBatchResponseBapi? = null) : HalSingleResource()
