/*
 * Top-level loan synthesis response: its loanSynthesisView key holds the view, and it also
 * inherits what the HalResource base carries.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class LoanSynthesisViewResponseBapi @JsonCreator constructor(
  @JsonProperty("loanSynthesisView")
  val loanSynthesisView: LoanSynthesisViewBapi?
) : HalResource()
