/*
 * Models a 3DS card authentication that Jackson reads from JSON, and turns it into the messages
 * the validation screens show. The constructor maps the JSON fields and hands the technical type
 * to IcgAuthenticationTransaction. The overrides supply the button labels, the fraud box content,
 * a description for each operation step, and an ordered list of label–value detail rows.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.translation.uidata

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import unnamed.AppConfiguration
import unnamed.Message
import unnamed.OperationStep
import unnamed.isFraudEncart3ds
import unnamed.StringIds
import unnamed.StringResources

@JsonIgnoreProperties(ignoreUnknown = true)
class Icg3DSTransaction @JsonCreator constructor(
    @JsonProperty("type_Tech") technicalType: String?,
    @JsonProperty("type_Carte") @get:JsonProperty("type_Carte") val cardType: String?,
    @JsonProperty("num_Carte") @get:JsonProperty("num_Carte") val cardNumber: String?,
    @JsonProperty("montant") @get:JsonProperty("montant") val amount3ds: String?,
    @JsonProperty("devise") @get:JsonProperty("devise") val currency3ds: String?,
    @JsonProperty("commercant") @get:JsonProperty("commercant") val merchant3ds: String?,
    @JsonProperty("pays") @get:JsonProperty("pays") val country3ds: String?,
    @JsonProperty("date_Heure") @get:JsonProperty("date_Heure") val dateTime3ds: String?
) : IcgAuthenticationTransaction(technicalType) {

    override val functionalType: String
        get() = "3DS"

    override fun getFirstButtonLabel(): Message =
        StringResources.fromRes(StringIds.transaction_3ds_first_button_label)

    override fun getSecondButtonLabel(): Message =
        StringResources.fromRes(StringIds.transaction_3ds_second_button_label)

    /**
     * The title and description are always filled in; only the display flag depends on the
     * configuration.
     */
    override fun getFraudInfoBoxNeeded(pulsarConfiguration: AppConfiguration): FraudInsertUi {
        return FraudInsertUi(
            StringResources.fromRes(StringIds.fraud_insert_3ds_title),
            StringResources.fromRes(StringIds.fraud_insert_3ds_description),
            pulsarConfiguration.isFraudEncart3ds()
        )
    }

    /**
     * The when is exhaustive with no else, so each OperationStep has its own 3DS text and a new
     * step forces a new branch.
     */
    override fun getTransactionDescription(operationStep: OperationStep): Message {
        return when (operationStep) {
            OperationStep.TO_CONFIRM -> StringResources.fromRes(StringIds.transaction_3ds_to_confirm)
            OperationStep.DENIED -> StringResources.fromRes(StringIds.transaction_3ds_denied)
            OperationStep.CONFIRMED -> StringResources.fromRes(StringIds.transaction_3ds_confirmed)
            OperationStep.EXPIRED -> StringResources.fromRes(StringIds.transaction_3ds_expired)
        }
    }

    /**
     * Rows appear in a fixed order (amount, merchant, card number, date). A row is left out when
     * its source yields null, so the list can be empty.
     */
    override fun getTransactionDetails(): List<Pair<Message, Message>> {
        val details = mutableListOf<Pair<Message, Message>>()

        // A blank amount becomes null before formatting; for example, "  " is treated like a
        // missing amount. The row is added only when the formatter returns a value.
        val amountWithCurrency = formatAmountWithCurrency(currency3ds, amount3ds.takeUnless { it.isNullOrBlank() })
        amountWithCurrency?.let {
            details.add(StringResources.fromRes(StringIds.transaction_3ds_amount_label) to StringResources.fromString(amountWithCurrency))
        }

        // Only null is checked here, so an empty merchant string still produces a row.
        merchant3ds?.let {
            details.add(StringResources.fromRes(StringIds.transaction_3ds_merchant_label) to StringResources.fromString(merchant3ds))
        }

        cardNumber?.let {
            // The card number is shown only in the form returned by
            // formatCardNumberWithBulletAndSpaces, never raw.
            details.add(StringResources.fromRes(StringIds.transaction_3ds_card_number_label) to StringResources.fromString(formatCardNumberWithBulletAndSpaces(it)))
        }

        // formatDateTimeDetail builds the whole label–value pair itself; a null result skips the
        // row.
        formatDateTimeDetail(dateTime3ds)?.let {
            details.add(it)
        }

        return details
    }
}
