/*
 * Builds detail rows and step descriptions for a payload with card, amount and merchant fields,
 * deserialized from the JSON keys in the annotations. The rows are amount with currency, then
 * merchant, then date-time, and each is added only when present. Card type, card number and
 * country are read from JSON but no method here uses them. Descriptions depend only on the
 * operation step, not on the payload.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import unnamed.Message
import unnamed.OperationStep
import unnamed.StringIds
import unnamed.StringResources

@JsonIgnoreProperties(ignoreUnknown = true)
internal class IcgTransactionPisp @JsonCreator constructor(
    @param:JsonProperty("type_Tech") technicalType: String?,
    @param:JsonProperty("type_Carte") @get:JsonProperty("type_Carte")
    val cardType: String?,
    @param:JsonProperty("num_Carte") @get:JsonProperty("num_Carte")
    val cardNumber: String?,
    @param:JsonProperty("montant") @get:JsonProperty("montant")
    val amount: String?,
    @param:JsonProperty("devise") @get:JsonProperty("devise")
    val currency: String?,
    @param:JsonProperty("commercant") @get:JsonProperty("commercant")
    val merchant: String?,
    @param:JsonProperty("pays") @get:JsonProperty("pays")
    val country: String?,
    @param:JsonProperty("date_Heure") @get:JsonProperty("date_Heure")
    val dateTime: String?
) : IcgAuthenticationTransaction(technicalType) {

    public override val functionalType: String
        get() = "PISP"

    override fun getTransactionDetails(): List<Pair<Message, Message>> {
        val details = mutableListOf<Pair<Message, Message>>()
        // A null or blank amount, such as "  ", reaches the formatter as null. The amount row is
        // added only when the formatter returns a non-null string.
        val formattedAmount = this.formatAmountWithCurrency(this.currency, this.amount.takeIf { !it.isNullOrBlank() })
        formattedAmount?.let {
            details.add(Pair(StringResources.fromResId(StringIds.PISP_AMOUNT_LABEL), StringResources.fromText(it)))
        }
        this.merchant?.let { details.add(Pair(StringResources.fromResId(StringIds.MERCHANT_LABEL), StringResources.fromText(it))) }
        formatDateTimeDetail(this.dateTime)?.let { details.add(it) }
        return details
    }

    override fun getTransactionDescription(operationStep: OperationStep): Message {
        // This when has no else, so it must cover every OperationStep. Each step maps to its own
        // PISP string and the payload is not read.
        return when (operationStep) {
            OperationStep.TO_CONFIRM -> StringResources.fromResId(StringIds.PISP_TO_CONFIRM)
            OperationStep.EXPIRED -> StringResources.fromResId(StringIds.PISP_EXPIRED)
            OperationStep.DENIED -> StringResources.fromResId(StringIds.PISP_DENIED)
            OperationStep.CONFIRMED -> StringResources.fromResId(StringIds.PISP_CONFIRMED)
        }
    }
}
