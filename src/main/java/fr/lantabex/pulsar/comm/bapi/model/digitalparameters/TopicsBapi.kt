/*
 * One topic: a code, its own parameters, and sub-topics that carry parameters the same way; every
 * field may be null when absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalparameters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TopicsBapi
@JsonCreator
constructor(
  @JsonProperty("topicCode")
  val topicCode: String? = null,

  @JsonProperty("topicParameters")
  val topicParameters: List<TopicParameterBapi>? = null,

  @JsonProperty("subTopics")
  val subTopics: List<SubTopic>? = null
)
