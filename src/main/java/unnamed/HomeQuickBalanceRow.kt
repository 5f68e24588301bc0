/*
 * Lists the closed set of rows a home quick-balance list can show: an empty placeholder, an
 * account, a card, an activation prompt or a message. Because the interface is sealed, a `when`
 * over a row can cover every kind without an else branch. Each kind carries only the values its
 * own row needs.
 */
package unnamed

sealed interface HomeQuickBalanceRow {
    object EmptyItem : HomeQuickBalanceRow

    /**
     * As a data class, two account rows with all-equal properties compare equal; the nullable
     * amounts, messages and bank may be absent.
     */
    data class AccountItem(
        val id: String,
        val label: unnamed.Message,
        val owner: String?,
        val balance: ColoredAmount?,
        val outstandingAmount: ColoredAmount?,
        val upcomingAmount: ColoredAmount?,
        val bank: BankUIModel?,
        val casdenPoints: unnamed.Message?,
        val syncError: unnamed.Message?,
        val cellLoader: Boolean,
        val isFirst: Boolean,
        val shimmerAmount: Boolean,
        val outstandingLabel: unnamed.Message,
        val upcomingLabel: unnamed.Message,
        val displaySticker: ProfileLabelType,
    ) : HomeQuickBalanceRow

    /**
     * Unlike an account row, the id itself may be null here.
     */
    data class CardItem(
        val id: String?,
        val icon: Int,
        val owner: String?,
        val incur: ColoredAmount?,
        val number: unnamed.Message?,
        val label: unnamed.Message?,
        val syncError: unnamed.Message?,
        val loader: Boolean,
        val hasCardBelow: Boolean,
    ) : HomeQuickBalanceRow

    data class ActivationItem(
        val text: Int,
        val iconRes: Int,
        val isAlone: Boolean = false,
    ) : HomeQuickBalanceRow

    /**
     * The icon is optional and defaults to null when not given.
     */
    data class MessageItem(
        val message: unnamed.Message?,
        val isError: Boolean,
        val icon: Int? = null,
    ) : HomeQuickBalanceRow
}
