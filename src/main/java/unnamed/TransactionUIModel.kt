package unnamed

/**
 * Display model for one transaction, with text, colored amount, date details, icon, ids, flag
 * state and an optional state label.
 */
data class TransactionUIModel(
        val id: Int,
        val text: Message,
        val amount: AccountColoredAmount,
        val dateAndDetails: Message,
        val iconId: Int,
        val isGlobalOperation: Boolean,
        val accountId: String,
        val cardId: String?,
        val instructionId: String?,
        val source: ParcelableBase?,
        val isFlagged: Boolean,
        val isFlagEnabled: Boolean,
        val stateLabel: Message?,
) {
    /**
     * True only when the transaction is flagged and flagging is enabled, so a flag is not reported
     * while flagging is disabled.
     */
    val isFlaggedAndEnabled: Boolean
        get() = isFlagged && isFlagEnabled
}
