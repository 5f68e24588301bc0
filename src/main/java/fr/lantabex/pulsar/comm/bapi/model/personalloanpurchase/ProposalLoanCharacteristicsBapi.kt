/*
 * Proposal characteristics of a personal loan, namely proposal id, amount borrowed, duration and
 * monthly payment, each nullable so that a partial JSON object still deserializes.
 */
package fr.lantabex.pulsar.comm.bapi.model.personalloanpurchase

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class ProposalLoanCharacteristicsBapi
/**
 * The monthly payment travels under the JSON key montlyPayment both ways, because the getter
 * annotation repeats the constructor parameter's key.
 */
@JsonCreator constructor(
    @JsonProperty("proposalId")
    @get:JsonProperty("proposalId")
    val proposalId: IdBapi? = null,

    @JsonProperty("amountBorrowed")
    @get:JsonProperty("amountBorrowed")
    val amountBorrowed: AmountBapi? = null,

    @JsonProperty("loanDuration")
    @get:JsonProperty("loanDuration")
    val loanDuration: Int? = null,

    @JsonProperty("montlyPayment")
    @get:JsonProperty("montlyPayment")
    val monthlyPayment: AmountBapi? = null
) : HalSingleResource()
