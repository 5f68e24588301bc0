package unnamed

/**
 * Closed set of rows for a settings list: titles, expandable sections and checkable accounts.
 */
sealed interface SettingsItem {
    data class Title(val title: Int) : SettingsItem

    /**
     * isExpanded and checkedState are var but still part of data-class equality, so changing them
     * also changes equals and hashCode.
     */
    data class Section constructor(
        val id: Int,
        val title: Message,
        val description: Message,
        val isExpandable: Boolean,
        var isExpanded: Boolean,
        var checkedState: Int
    ) : SettingsItem

    data class Account(
        val id: String,
        val label: String,
        val description: String,
        val amount: ColoredAmount,
        var isChecked: Boolean
    ) : SettingsItem
}
