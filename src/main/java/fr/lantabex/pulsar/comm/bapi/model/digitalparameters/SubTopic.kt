/*
 * A sub-topic code with its parameter list; it has no subTopics of its own, so nesting stops here.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalparameters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class SubTopic
@JsonCreator
constructor(
  @JsonProperty("subTopicCode")
  val subTopicCode: String? = null,

  @JsonProperty("subTopicParameters")
  val subTopicParameters: List<TopicParameterBapi>? = null

)
