/*
 * Pairs a text value with an offset mapping, with data class equality and copy.
 */
package unnamed

data class TransformedText(
    val text: androidx.compose.ui.text.b,
    val offsetMapping: i06
)
