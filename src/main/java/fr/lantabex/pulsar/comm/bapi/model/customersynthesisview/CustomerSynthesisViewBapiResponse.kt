/*
 * Wraps one customer synthesis view as a HalResource response under the JSON key
 * customerSynthesisView.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

/**
 * The parameter has no default, so Kotlin callers must pass it; the generated equals compares only
 * it, not inherited HalResource state.
 */
data class CustomerSynthesisViewBapiResponse @JsonCreator constructor(
        @JsonProperty("customerSynthesisView") @get:JsonProperty("customerSynthesisView") val customerSynthesisView: CustomerSynthesisView?
) : HalResource()
