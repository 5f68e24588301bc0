/*
 * Pairs one debiting's identification with its identity description as a single search result
 * item; either part may be null, and data-class equality compares both.
 */
package fr.lantabex.pulsar.comm.bapi.model.debiting

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class IncomeDebitingsSearchByAccountItemBapi @JsonCreator constructor(
    @param:JsonProperty("identification")
    @get:JsonProperty("identification")
    val identification: IncomeDebitingIdentificationBapi?,

    @param:JsonProperty("identity")
    @get:JsonProperty("identity")
    val identity: IncomeDebitingIdentityBapi?

)
