/*
 * Read-only contract for a selectable entry exposing its Message text plus checked and enabled
 * state.
 */
package unnamed

interface SelectableItem {
    val text: Message
    val isChecked: Boolean
    val isEnabled: Boolean
}
