/*
 * Jackson-mapped pair of a document id and its download link, read and written under the keys
 * documentId and downloadUri; both default to null, so either may be absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class Characteristics @JsonCreator constructor(
    @get:JsonProperty("documentId")
    @param:JsonProperty("documentId")
    val documentId: IdBapi? = null,
    @get:JsonProperty("downloadUri")
    @param:JsonProperty("downloadUri")
    val downloadUri: HrefBapi? = null
)
