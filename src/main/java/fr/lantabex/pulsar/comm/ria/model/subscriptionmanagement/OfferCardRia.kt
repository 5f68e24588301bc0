/*
 * Holds one offer card that Jackson reads from or writes to JSON. The @JsonCreator constructor
 * takes each field by its JSON key, and the getter annotations write it back under the same key.
 */
package fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so a key missing from the JSON gives null instead of stopping
 * construction.
 */
class OfferCardRia @JsonCreator constructor(
  @param:JsonProperty("title")
  @get:JsonProperty("title")
  val title: String?,
  @param:JsonProperty("text")
  @get:JsonProperty("text")
  val text: String?,
  @param:JsonProperty("linkToProductMobile")
  @get:JsonProperty("linkToProductMobile")
  val linkToProductMobile: String?,
  @param:JsonProperty("linkToProduct")
  @get:JsonProperty("linkToProduct")
  val linkToProduct: String?,
  @param:JsonProperty("headerMobile")
  @get:JsonProperty("headerMobile")
  val headerMobile: Boolean?,
  @param:JsonProperty("picto")
  @get:JsonProperty("picto")
  val picto: String?,
  @param:JsonProperty("displayOnMobile")
  @get:JsonProperty("displayOnMobile")
  val displayOnMobile: Boolean?,
)
