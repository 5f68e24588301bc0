/*
 * Names a mandate's creditor by label and SEPA creditor identifier. Jackson maps both to and from
 * JSON under the same keys.
 */
package fr.lantabex.pulsar.comm.bapi.model.mandate.mandateactivityviews

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Either field is null when its key is absent.
 */
class MandateActivityViewsCreditorItem @JsonCreator constructor(
        @JsonProperty("creditorLabel")
        @get:JsonProperty("creditorLabel")
        val creditorLabel: String? = null,
        @JsonProperty("sepaCreditorIdentifier")
        @get:JsonProperty("sepaCreditorIdentifier")
        val sepaCreditorIdentifier: String? = null
)
