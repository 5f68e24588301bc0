/*
 * Top-level JSON body of a recording check batch, whose only own field is the characteristics
 * object.
 */
package fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * A missing "characteristics" key deserializes to null through the default value.
 */
data class RecordingCheckBatchBapi @JsonCreator constructor(@JsonProperty("characteristics") @get:JsonProperty("characteristics") val characteristics: RecordingCheckBatchCharacteristicsBapi? = null) : HalSingleResource()
