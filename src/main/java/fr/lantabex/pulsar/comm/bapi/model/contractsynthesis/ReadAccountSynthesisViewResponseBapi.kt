/*
 * Top-level account synthesis response, shaped like the loan one: a nullable accountSynthesisView
 * key read into AccountSynthesisViewBapi, plus the HalResource base.
 */
package fr.lantabex.pulsar.comm.bapi.model.contractsynthesis

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.resources.HalResource

data class ReadAccountSynthesisViewResponseBapi @JsonCreator constructor(
  @JsonProperty("accountSynthesisView")
  val accountSynthesisView: AccountSynthesisViewBapi?
) : HalResource()
