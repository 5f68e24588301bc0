package fr.lantabex.pulsar.comm.bapi.model.recordingcheckbatch

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Vérifications faites sur un media d'enregistrement
 */
data class RecordingMediaCheckCharacteristicsBapi @JsonCreator constructor(
        @JsonProperty("mediaId")
        @get:JsonProperty("mediaId")
        val mediaId: IdBapi? = null,
        @JsonProperty("checkDate")
        @get:JsonProperty("checkDate")
        val checkDate: String? = null,
        @JsonProperty("checkStatus")
        @get:JsonProperty("checkStatus")
        val checkStatus: ShortTypologyBapi? = null
) : HalSingleResource()
