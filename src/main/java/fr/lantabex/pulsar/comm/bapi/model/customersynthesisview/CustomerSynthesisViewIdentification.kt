/*
 * Identifies a customer synthesis view by a single nullable IdBapi, read from and written to the
 * JSON key customerSynthesisViewId.
 */
package fr.lantabex.pulsar.comm.bapi.model.customersynthesisview

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi

data class CustomerSynthesisViewIdentification @JsonCreator constructor(
        @JsonProperty("customerSynthesisViewId") @get:JsonProperty("customerSynthesisViewId") val customerSynthesisViewId: IdBapi? = null
)
