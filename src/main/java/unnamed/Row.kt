/*
 * Data holder wrapping one ImageDocument with value-based equality.
 */
package unnamed

data class Row(val doc: ImageDocument)
