package fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.BatchResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Réponse à un traitement de vérification des medias
 */
data class RecordingCheckBatchResponseBapi @JsonCreator constructor(
        @JsonProperty("characteristics")
        @get:JsonProperty("characteristics")
        val characteristics: RecordingMediaCheckCharacteristicsBapi? = null,
        @JsonProperty("response")
        @get:JsonProperty("response")
        val response: BatchResponseBapi? = null
) : HalSingleResource()
