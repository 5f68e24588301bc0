package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Faq.
 *
 * @property title The title for all the topics of this FAQ.
 * @property topics The topics.
 */
class FaqBapi @JsonCreator constructor(
        @JsonProperty("title") @get:JsonProperty("title") val title: String? = null,
        @JsonProperty("items") @get:JsonProperty("items") val topics: List<FaqTopicBapi>? = null
) : HalSingleResource()
