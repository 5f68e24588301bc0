/*
 * Identification block of a personal loan synthesis view, mapped to and from JSON with one id
 * field.
 */
package fr.lantabex.pulsar.comm.bapi.model.personalloanpurchase

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class IdentificationBapi
/**
 * A missing id key leaves the field null.
 */
@JsonCreator constructor(
    @JsonProperty("personalLoanSynthesisViewId")
    @get:JsonProperty("personalLoanSynthesisViewId")
    val personalLoanSynthesisViewId: IdBapi? = null
) : HalSingleResource()
