/*
 * Jackson-bound FAQ entry built from a JSON object with optional title and content strings.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.faq

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class FaqTopicTransferWiseRia @JsonCreator constructor(
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("content")
    val content: String? = null
)
