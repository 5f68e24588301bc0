/*
 * Pairs a frequencyId with a template string read from JSON; both keys are optional, and a missing
 * one leaves its field null.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

class TransferTemplateItemRia @JsonCreator constructor(
    @param:JsonProperty("frequencyId")
    @get:JsonProperty("frequencyId")
    val frequencyId: String? = null,
    @param:JsonProperty("template")
    @get:JsonProperty("template")
    val template: String? = null
)
