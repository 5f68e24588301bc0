/*
 * Groups offer cards under one category with a title, a pictogram label, a link to all offers and
 * footnotes, each bound to its JSON key by the annotated constructor and getters.
 */
package fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The picto property is read and written under the key pictogramLabel, not picto. The cards list
 * reuses OfferCardRia, so its constructor builds each nested card object.
 */
class OfferCategoryRia @JsonCreator constructor(
  @param:JsonProperty("title")
  @get:JsonProperty("title")
  val title: String?,
  @param:JsonProperty("pictogramLabel")
  @get:JsonProperty("pictogramLabel")
  val picto: String?,
  @param:JsonProperty("cards")
  @get:JsonProperty("cards")
  val cards: List<OfferCardRia>?,
  @param:JsonProperty("linkToAllLabel")
  @get:JsonProperty("linkToAllLabel")
  val linkToAllLabel: String?,
  @param:JsonProperty("linkToAllUrl")
  @get:JsonProperty("linkToAllUrl")
  val linkToAllUrl: String?,
  @param:JsonProperty("footnotes")
  @get:JsonProperty("footnotes")
  val footnotes: List<String>?,
)
