/*
 * Sealed pair of form models: a switch row with checked and enabled state, and a label row that
 * carries a NavigationTarget and is enabled by default.
 */
package unnamed

sealed interface FormItems {
    data class SwitchItem(
        override val isChecked: Boolean,
        override val text: Message,
        override val isEnabled: Boolean
    ) : FormItems, SelectableItem

    data class LabelItem(
        override val title: Message,
        override val isEnabled: Boolean = true,
        val actionType: NavigationTarget
    ) : FormItems, Titled2

}
