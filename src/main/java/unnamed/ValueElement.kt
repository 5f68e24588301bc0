/*
 * Immutable name and optional value pair with data-class equality.
 */
package unnamed

data class ValueElement(val name: String, val value: Any?)
