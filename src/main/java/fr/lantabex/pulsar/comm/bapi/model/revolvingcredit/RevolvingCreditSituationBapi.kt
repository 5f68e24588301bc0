/*
 * Holds a revolving-credit situation made of an optional amount and an optional fundable block,
 * both Jackson-mapped.
 */
package fr.lantabex.pulsar.comm.bapi.model.revolvingcredit

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi

/**
 * The property amount uses the JSON key availableAmount for both reading and writing.
 */
data class RevolvingCreditSituationBapi @JsonCreator constructor(

    @JsonProperty("availableAmount")
    @get:JsonProperty("availableAmount")
    val amount: AmountBapi?,

    @JsonProperty("fundable")
    @get:JsonProperty("fundable")
    val fundable: FundableBapi?
)
