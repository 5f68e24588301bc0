/*
 * Wraps the messages list read from and written to JSON key "messages"; unlike its sibling models,
 * the list is declared non-nullable.
 */
package fr.lantabex.pulsar.comm.bapi.model.contract

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.account.MessageBapi

data class MessageResponseBapi @JsonCreator constructor(
    @get:JsonProperty("messages") @JsonProperty("messages") val messages: List<MessageBapi>
)
