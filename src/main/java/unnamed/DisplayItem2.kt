package unnamed

/**
 * Sealed, so a when over items must handle all five kinds to be exhaustive.
 */
sealed interface DisplayItem2 {
    /**
     * A single shared instance stands for every empty entry.
     */
    object EmptyItem : DisplayItem2

    data class AccountItem(
        val id: String,
        val label: AbstractUtilityHolder,
        val owner: String?,
        val balance: ColoredAmount?,
        val outstandingAmount: ColoredAmount?,
        val upcomingAmount: ColoredAmount?,
        val bank: BankUIModel?,
        val casdenPoints: AbstractUtilityHolder?,
        val syncError: AbstractUtilityHolder?,
        val cellLoader: Boolean,
        val isFirst: Boolean,
        val shimmerAmount: Boolean,
        val outstandingLabel: AbstractUtilityHolder,
        val upcomingLabel: AbstractUtilityHolder,
        val displaySticker: ProfileLabelType,
    ) : DisplayItem2

    /**
     * Unlike Account, a card's id may be null.
     */
    data class CardItem(
        val id: String?,
        val icon: Int,
        val owner: String?,
        val incur: ColoredAmount?,
        val number: AbstractUtilityHolder?,
        val label: AbstractUtilityHolder?,
        val syncError: AbstractUtilityHolder?,
        val loader: Boolean,
        val hasCardBelow: Boolean,
    ) : DisplayItem2

    data class ActivationItem(
        val text: Int,
        val iconRes: Int,
        val isAlone: Boolean = false,
    ) : DisplayItem2

    /**
     * icon may be left out and then stays null.
     */
    data class MessageItem(
        val message: AbstractUtilityHolder?,
        val isError: Boolean,
        val icon: Int? = null,
    ) : DisplayItem2
}
