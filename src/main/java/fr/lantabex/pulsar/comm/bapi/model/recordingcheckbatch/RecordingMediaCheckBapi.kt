/*
 * Pairs one media's check characteristics with a RecordingCheckBatchResponseBapi, which itself
 * carries that same characteristics type.
 */
package fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Both fields default to null, so an empty JSON object yields an instance with no data.
 */
data class RecordingMediaCheckBapi @JsonCreator constructor(@JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: RecordingMediaCheckCharacteristicsBapi? = null, @JsonProperty("response") @get:JsonProperty("response") val response: RecordingCheckBatchResponseBapi? = null) : HalSingleResource()
