/*
 * Pairs a document id with its CharacteristicsBapi details; DocumentsResponseBapi holds a list of
 * these, and both fields default to null.
 */
package fr.lantabex.pulsar.comm.bapi.model.signaturefolder

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class CheckOfferBapi @JsonCreator constructor(
    @get:JsonProperty("documentId")
    @param:JsonProperty("documentId")
    val documentId: IdBapi? = null,

    @get:JsonProperty("characteristics")
    @param:JsonProperty("characteristics")
    val characteristics: CharacteristicsBapi? = null
)
