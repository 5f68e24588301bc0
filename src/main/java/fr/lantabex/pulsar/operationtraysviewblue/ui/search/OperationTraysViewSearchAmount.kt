/*
 * A search item for an amount and a currency, both read from JSON. Either one may be null, and in
 * that case the item displays "" and never matches.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.search

import android.content.Context
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

internal data class OperationTraysViewSearchAmount
@JsonCreator constructor(
        @JsonProperty("amount") val amount: Double?,
        @JsonProperty("currency") val currency: String?
) : OperationTraysViewSearchItemModel {

    override fun display(context: Context): String {
        return if (amount == null || currency == null) "" else Amount(amount, currency).formatted(true)
    }

    // Matches either the formatted amount or the raw Double text. For example, 1500.0 prints as
    // "1500.0", so "1500" matches, while 12000000.0 prints as "1.2E7".
    override fun matchCriteria(context: Context, criteria: String): Boolean {
        return amount != null && currency != null && (Amount(amount, currency).formatted().contains(criteria, ignoreCase = true) || amount.toString().contains(criteria, ignoreCase = true))
    }
}
