/*
 * Holds nullable text; hasText is true only for text that is non-null and non-empty.
 */
package unnamed

interface TextHolder2 {

    val text: androidx.compose.ui.text.b?

    fun setText(value: androidx.compose.ui.text.b)
    fun hasText(): Boolean {
        val text = text
        return text != null && text.isNotEmpty()
    }
}
