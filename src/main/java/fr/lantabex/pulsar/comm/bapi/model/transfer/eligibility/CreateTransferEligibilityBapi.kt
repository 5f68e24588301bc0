/*
 * Jackson-mapped model of a transfer eligibility payload, extending HalSingleResource. It groups
 * the creditor and debtor objects, a frequency type, an amount and a list of transfer types.
 */
package fr.lantabex.pulsar.comm.bapi.model.transfer.eligibility

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class CreateTransferEligibilityBapi @JsonCreator constructor(
    @JsonProperty("creditor") @get:JsonProperty("creditor")    val creditor: CreditorEligibilityBapi? = null,
    @JsonProperty("debtor") @get:JsonProperty("debtor")      val debtor: DebtorEligibilityBapi? = null,
    @JsonProperty("frequencyType") @get:JsonProperty("frequencyType") val frequencyType: ShortTypologyBapi? = null,
    @JsonProperty("amount") @get:JsonProperty("amount")      val amount: AmountBapi? = null,
    @JsonProperty("transferTypes") @get:JsonProperty("transferTypes") val transferTypes: List<ShortTypologyBapi>? = null
) : HalSingleResource()
