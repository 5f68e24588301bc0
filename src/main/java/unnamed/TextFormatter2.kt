/*
 * Single-method formatter interface; getDefault always returns the same shared instance, which
 * builds an s0a from the text and i06.a_4.a().
 */
package unnamed

import androidx.compose.ui.text.b

fun interface TextFormatter2 {
    fun format(text: b): s0a

    companion object Companion {
        private val DEFAULT = object : TextFormatter2 {
            override fun format(text: b) = s0a(text, i06.a_4.a())
        }

        fun getDefault(): TextFormatter2 {
            return DEFAULT
        }
    }
}
