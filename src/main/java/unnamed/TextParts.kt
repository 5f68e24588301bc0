package unnamed

import androidx.annotation.StringRes

/**
 * A string resource and the parts that fill its %1$s, %2$s... placeholders; its clickable_span
 * annotation marks the link.
 */
data class TextParts(
    @StringRes val resId: Int,
    val parts: List<Message> = emptyList()
)
