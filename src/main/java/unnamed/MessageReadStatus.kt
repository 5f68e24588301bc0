/*
 * Maps each message read state to its code, label, new-badge visibility, background attribute and
 * title style.
 */
package unnamed

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

enum class MessageReadStatus(
    val code: String,
    val label: String,
    val newVisibility: Boolean,
    @AttrRes val background: Int,
    @StyleRes val titleStyle: Int
) {
    NOT_SEEN(
        code = "01",
        label = "Non vue",
        newVisibility = true,
        background = R.attr.unreadMessageBackground,
        titleStyle = R.style.UnreadMessageTitle
    ),
    /**
     * SEEN keeps the unread background and title style but hides the new badge; only READ switches
     * to the theme background and the read title style.
     */
    SEEN(
        code = "02",
        label = "Vue",
        newVisibility = false,
        background = R.attr.unreadMessageBackground,
        titleStyle = R.style.UnreadMessageTitle
    ),
    READ(
        code = "03",
        label = "Lue",
        newVisibility = false,
        background = android.R.attr.colorBackground,
        titleStyle = R.style.ReadMessageTitle
    )
}
