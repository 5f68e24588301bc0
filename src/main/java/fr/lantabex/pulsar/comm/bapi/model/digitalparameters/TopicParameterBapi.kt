/*
 * One code/value string pair, read from parameterCode and parameterValue; either may be null, and
 * both topics and sub-topics use it.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalparameters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class TopicParameterBapi
@JsonCreator
constructor(
  @JsonProperty("parameterCode")
  val code: String? = null,

  @JsonProperty("parameterValue")
  val value: String? = null

)
