package unnamed

data class TransactionUIModel(
        val id: Int,
        val text: AbstractUtilityHolder,
        val amount: AccountColoredAmount,
        val dateAndDetails: AbstractUtilityHolder,
        val iconId: Int,
        val isGlobalOperation: Boolean,
        val accountId: String,
        val cardId: String?,
        val instructionId: String?,
        val source: ParcelableBase?,
        val isFlagged: Boolean,
        val isFlagEnabled: Boolean,
        val stateLabel: AbstractUtilityHolder?,
) {
    /**
     * True only when both flags are set, so a flagged item with flagging disabled reads false.
     */
    val isFlaggedAndEnabled: Boolean
        get() = isFlagged && isFlagEnabled
}
