/*
 * Carries an enrolment request: a token reference id, a token requestor id and a card id, each
 * read from and written to JSON under the same key name.
 */
package fr.lantabex.pulsar.comm.bapi.model.card.samsung

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson builds instances through this constructor, binding each JSON key to its parameter; any
 * key absent from the input leaves that field null.
 */
data class EnrolmentRequestBapi @JsonCreator constructor(
    @get:JsonProperty("tokenReferenceId")
    @param:JsonProperty("tokenReferenceId")
    val tokenReferenceId: String? = null,

    @get:JsonProperty("tokenRequestorId")
    @param:JsonProperty("tokenRequestorId")
    val tokenRequestorId: Long? = null,

    @get:JsonProperty("cardId")
    @param:JsonProperty("cardId")
    val cardId: String? = null
)
