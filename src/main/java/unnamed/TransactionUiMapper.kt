package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * Builds the row model of a transaction in the history, search and subscription lists: its label,
 * its amount coloured by sign, its date followed by its details (place, or product in a search),
 * the category icon, and the flag state.
 */
object TransactionUiMapper {

    /** A history row: the date, then the place when the user lets the map show it. */
    fun map(
        transaction: Transaction2,
        amount: Amount,
        id: Int,
        date: LocalDate?,
        resourceWrapper: PainterCache,
        shouldShowMapForUser: Boolean,
        isFlagEnabled: Boolean
    ): TransactionUIModel = build(
        transaction, amount, id, resourceWrapper, isFlagEnabled,
        listOfNotNull(date?.let { StringResources.fromText(it.formatDayMonthYearWithSlashes()) }, transaction.getLocation(shouldShowMapForUser))
    )

    /** A search result: the transaction's date, then the product it belongs to. */
    fun map(
        transaction: Transaction2,
        amount: Amount,
        id: Int,
        productName: String?,
        resourceWrapper: PainterCache,
        isFlagEnabled: Boolean
    ): TransactionUIModel = build(
        transaction, amount, id, resourceWrapper, isFlagEnabled,
        listOfNotNull(
            transaction.originalDate?.let { StringResources.fromText(it.formatDayMonthYearWithSlashes()) },
            productName?.takeIf { it.isNotBlank() }?.let { StringResources.fromText(it) }
        )
    )

    private fun build(
        transaction: Transaction2,
        amount: Amount,
        id: Int,
        resourceWrapper: PainterCache,
        isFlagEnabled: Boolean,
        details: List<Message>
    ) = TransactionUIModel(
        id = id,
        text = StringResources.fromText(transaction.simpleLabel ?: transaction.label ?: transaction.fullLabel),
        amount = AccountColoredAmount(amount, ColoredAmount.colorForAmount(amount.amount)),
        dateAndDetails = StringResources.join(" - ", *details.toTypedArray()),
        iconId = iconOf(transaction, resourceWrapper),
        // An instruction-level card payment row stands for a group of card payments (a global operation).
        isGlobalOperation = transaction.isCardPaymentIn(),
        accountId = transaction.accountId.orEmpty(),
        cardId = transaction.cardId,
        instructionId = transaction.instructionId,
        source = transaction.source,
        isFlagged = transaction.isFlagged,
        isFlagEnabled = isFlagEnabled,
        // Not yet booked: the transaction has no accounting date.
        stateLabel = if (transaction.accountingDate == null) StringResources.fromRes(R.string.upcoming_tag_label) else null
    )

    /** The category's own drawable (ic_<category>) when the app has one, else one by kind. */
    private fun iconOf(transaction: Transaction2, resourceWrapper: PainterCache): Int =
        transaction.category?.displayId?.let { resourceWrapper.getDrawableResId("ic_$it") }
            ?: when {
                transaction.isIncomingTransfer() || transaction.isOutgoingExternalTransfer() ||
                    transaction.type == TransactionType2.VirementEmisInterne -> TransactionIcons.transferIcon
                transaction.amount?.isPositive() == true -> TransactionIcons.refundIcon
                else -> TransactionIcons.defaultIcon
            }
}
