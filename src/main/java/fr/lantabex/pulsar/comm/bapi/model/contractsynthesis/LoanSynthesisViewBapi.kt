/*
 * Wraps the optional loan contract under the loanContract key, one level inside the loan synthesis
 * response.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class LoanSynthesisViewBapi @JsonCreator constructor(
  @JsonProperty("loanContract")
  val loanContract: LoanContractBapi?
)
