package fr.lantabex.pulsar.comm.bapi.model.card

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Faq topic.
 *
 * @property sectionKey The section key of this topic.
 * @property title The title of this topic.
 * @property content The content of this topic.
 * @property child The child of this topic.
 */
class FaqTopicBapi @JsonCreator constructor(
        @JsonProperty("section_key") @get:JsonProperty("section_key") val sectionKey: String? = null,
        @JsonProperty("title") val title: String? = null,
        @JsonProperty("content") val content: String? = null,
        @JsonProperty("child") val child: String? = null
)
