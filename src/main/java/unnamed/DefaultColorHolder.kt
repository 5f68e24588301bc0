/*
 * Exposes one Long, DefaultColor, computed once when the object initializes and shared by every
 * reader.
 */
package unnamed

import androidx.compose.ui.graphics.Color

object DefaultColorHolder {
    val DefaultColor: Long = Color.b.a()
}
