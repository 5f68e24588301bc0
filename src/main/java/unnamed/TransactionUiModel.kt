package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * A transaction row of a card's outstanding details: its label as title, its date as subtitle and
 * its amount coloured by sign. Rows compare by value.
 */
data class TransactionUiModel(
    val label: String?,
    val value: Amount,
    val transactionId: String,
    val date: LocalDate
) {
    val title: Message get() = StringResources.fromText(label.orEmpty())

    val subtitle: Message get() = StringResources.fromText(date.formatDayMonthYearWithSlashes())

    val amount: ColoredAmount get() = ColoredAmount(value)
}
