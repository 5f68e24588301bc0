package unnamed

interface SelectableItem {
    val text: AbstractUtilityHolder
    val isChecked: Boolean
    val isEnabled: Boolean
}
