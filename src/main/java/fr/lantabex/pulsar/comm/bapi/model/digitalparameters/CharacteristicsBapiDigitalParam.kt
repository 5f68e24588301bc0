/*
 * Holds the topic list read from JSON key "topics"; a missing key leaves it null, not empty.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalparameters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import unnamed.RestStatusAware

data class CharacteristicsBapiDigitalParam
@JsonCreator
constructor(

  @JsonProperty("topics")
  val topics: List<TopicsBapi>? = null

): RestStatusAware
