/*
 * Extends HalResource and maps JSON key "characteristics" to parameters, which holds the topic
 * tree; it is null when that key is absent.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalparameters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class DigitalParameterBapi
@JsonCreator
constructor(
  @JsonProperty("characteristics")
  val parameters: CharacteristicsBapiDigitalParam? = null

): HalResource()
