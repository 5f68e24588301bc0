/*
 * Top-level body of a mandate activity views response, extending HalSingleResource and carrying
 * the list of view entries.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * items is null, not an empty list, when the key is absent.
 */
class MandateActivityViewsResponse @JsonCreator constructor(
        @JsonProperty("items")
        @get:JsonProperty("items")
        val items: List<MandateActivityViewsItem>? = null
) : HalSingleResource()
