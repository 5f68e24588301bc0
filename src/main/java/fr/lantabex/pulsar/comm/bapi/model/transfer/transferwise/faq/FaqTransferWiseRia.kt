/*
 * Jackson-bound FAQ section holding a title and its topic entries, exposed as a HAL single
 * resource. The topic list is read from the JSON key items, not topics.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.faq

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

class FaqTransferWiseRia @JsonCreator constructor(
    @JsonProperty("title")
    val title: String? = null,
    @JsonProperty("items")
    val topics: List<FaqTopicTransferWiseRia>? = null
) : HalSingleResource()
