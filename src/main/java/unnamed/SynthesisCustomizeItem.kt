package unnamed

/**
 * Closed set of row types that a when expression can cover exhaustively: an information row,
 * spacer and divider singletons, a pair of tab action flags, and a tab with its count message.
 */
sealed interface SynthesisCustomizeItem {
    data class InformationItem(override val info: ErrorDialogType) : SynthesisCustomizeItem, LayoutProvider

    object SpacerItem : SynthesisCustomizeItem
    class TabActionsItem(private val createNewListEnabled: Boolean, private val changeListOrderEnabled: Boolean) : SynthesisCustomizeItem {
        val isCreateNewListEnabled: Boolean
            get() = createNewListEnabled

        val isChangeListOrderEnabled: Boolean
            get() = changeListOrderEnabled

        /**
         * Equality uses only the two flags, so instances with matching flags are equal, just as a
         * data class would be.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabActionsItem) return false

            if (createNewListEnabled != other.createNewListEnabled) return false
            if (changeListOrderEnabled != other.changeListOrderEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            // Example: with both flags true the hash is 31*1+1 = 32, with only the second true it
            // is 1, and with both false it is 0.
            var result = if (createNewListEnabled) 1 else 0
            result = 31 * result + (if (changeListOrderEnabled) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "TabActionsItem(createNewListEnabled=$createNewListEnabled, changeListOrderEnabled=$changeListOrderEnabled)"
        }
    }

    object DividerItem : SynthesisCustomizeItem
    data class TabItem(
        val tab: EditedTab,
        val count: Message
    ) : SynthesisCustomizeItem
}
