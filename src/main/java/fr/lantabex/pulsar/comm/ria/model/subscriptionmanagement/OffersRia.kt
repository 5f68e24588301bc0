package fr.lantabex.pulsar.comm.ria.model.subscriptionmanagement

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.RestStatusAware

/**
 * The offers catalogue of one market: its categories and the footnote shown under them.
 */
class OffersRia @JsonCreator constructor(
  @param:JsonProperty("categories")
  @get:JsonProperty("categories")
  val categories: List<OfferCategoryRia>?,
  @param:JsonProperty("footnote")
  @get:JsonProperty("footnote")
  val footnote: String?,
) : RestStatusAware
