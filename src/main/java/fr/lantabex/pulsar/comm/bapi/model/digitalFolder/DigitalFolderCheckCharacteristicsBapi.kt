/*
 * Groups the drcFolderId, digitalFolderId and businessActId identifiers of a digital folder check
 * with its ShortTypologyBapi businessActCode.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalFolder

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class DigitalFolderCheckCharacteristicsBapi(
        @JsonProperty("drcFolderId")
        val drcFolderId: IdBapi? = null,
        @JsonProperty("digitalFolderId")
        val digitalFolderId: IdBapi? = null,
        @JsonProperty("businessActId")
        val businessActId: IdBapi? = null,
        @JsonProperty("businessActCode")
        val businessActCode: ShortTypologyBapi? = null
)
