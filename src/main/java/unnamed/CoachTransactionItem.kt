package unnamed

/**
 * A row of the coach transactions list: the header with the number of transactions found, a date
 * section, a transaction, or the loading row shown while the next page loads.
 */
sealed interface CoachTransactionItem : UiModel {
    /** The header: [count] transactions over the period, with their total when known. */
    data class Amount(val count: Int, override val amount: fr.lantabex.pulsar.sdk.domain.model.amount.Amount?, val pageSize: Int) :
        CoachTransactionItem, AmountProvider {
        override val label: Message get() = StringResources.fromPlurals(R.plurals.coach_transactions_count, count, count)
    }

    /** The date the transactions under it were made. */
    data class Section(val title: Message) : CoachTransactionItem

    data class Transaction(val presentation: TransactionUIModel) : CoachTransactionItem, Presentable {
        override val transaction: TransactionUIModel get() = presentation
    }

    object Placeholder : CoachTransactionItem
}
