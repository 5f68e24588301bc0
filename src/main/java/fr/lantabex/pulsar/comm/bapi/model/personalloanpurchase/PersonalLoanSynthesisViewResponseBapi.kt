/*
 * Response envelope holding one synthesis view.
 */
package fr.lantabex.pulsar.comm.bapi.model.personalloanpurchase

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * The Kotlin name differs from the JSON key personalLoanSynthesisView, and the annotations keep
 * both reading and writing on that key.
 */
data class PersonalLoanSynthesisViewResponseBapi(
    @JsonProperty("personalLoanSynthesisView")
    @get:JsonProperty("personalLoanSynthesisView")
    val personalLoanSynthesisViewBapi: PersonalLoanSynthesisViewBapi? = null
) : HalSingleResource()
