/*
 * Fills an item layout binding in one call and returns its root view. It sets the texts, an
 * optionally tinted picto, a count badge, an optional trailing icon and an enabled state that also
 * dims the row.
 */
package unnamed

import android.view.View

fun ItemLayoutBinding.bindItem(
    text: String,
    subtext: String,
    pictoRes: Int,
    iconRes: Int? = DrawableIds.ic_item_default,
    isEnabled: Boolean = true,
    notificationCount: Int = 0,
    pictoTint: Int? = null,
    iconTint: Int? = null,
): View {

    title.text = text
    subtitle.text = subtext

    picto.setImageResource(pictoRes)
    pictoTint?.let { picto.setImageTint(it) }

    badge.text = notificationCount.toString()
    // The badge text is always set, but a count of zero or less hides it.
    badge.visibility = if (notificationCount > 0) View.VISIBLE else View.GONE

    if (iconRes == null) {
        icon.visibility = View.GONE
    } else {
        icon.visibility = View.VISIBLE
        icon.setImageResource(iconRes)
        iconTint?.let { icon.setImageTint(it) }
    }

    root.isEnabled = isEnabled
    // Disabled rows are drawn at 70% opacity.
    root.alpha = if (isEnabled) 1f else 0.7f

    return root
}
