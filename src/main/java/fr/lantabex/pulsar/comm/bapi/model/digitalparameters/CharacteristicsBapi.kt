/*
 * Wraps one CharacteristicBapi under JSON key "characteristics"; the field is non-nullable and has
 * no default.
 */
package fr.lantabex.pulsar.comm.bapi.model.digitalparameters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CharacteristicsBapi
@JsonCreator
constructor(

  @JsonProperty("characteristics")
  val characteristics: CharacteristicBapi
)
