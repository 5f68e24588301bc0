package fr.lantabex.pulsar.comm.bapi.model.digitalparameters

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

/**
 * Cross-object data containing some transverse and technical parameters related to the application
 */
data class CharacteristicBapi
/**
 * JSON keys differ from the property names; for example, lineCode fills envVariant. The first four
 * values have no default and are non-null. bankId and subscribeType fall back to an empty string,
 * and the last two to null.
 */
@JsonCreator
constructor(
  //Name of the client functional application
  @JsonProperty("componentApplicationName")
  val applicationName: String,
  //Name of the client operating system
  @JsonProperty("componentApplicationOperatingSystem")
  val applicationOS: String,
  //Version of the client application
  @JsonProperty("componentApplicationVersion")
  val applicationVersion: String,
  //Code category required
  @JsonProperty("parameterCategoryCode")
  val categoryCode: String,
  //Code bank Identification
  @JsonProperty("bankId")
  val bankId: String = String(),
  //Type of abonnement
  @JsonProperty("subscribeType")
  val subscribeType: String = String(),
  //Environment variant
  @JsonProperty("lineCode")
  val envVariant: String? = null,
  //Brand type
  @JsonProperty("brandType")
  val brandType: ShortTypologyBapi? = null
)
