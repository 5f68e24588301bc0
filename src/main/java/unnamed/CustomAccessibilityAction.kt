/*
 * Pairs a text label with a callback that returns a Boolean.
 */
package unnamed

data class CustomAccessibilityAction(val label: String, val action: () -> Boolean)
