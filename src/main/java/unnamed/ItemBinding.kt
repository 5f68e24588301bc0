package unnamed

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible

/**
 * Binds the action item properties to the binding.
 * Returns the root view of the binding.
 */
internal fun ItemBinding.bindItem(
    @StringRes text: Int,
    @DrawableRes pictoRes: Int,
    @DrawableRes iconRes: Int? = DrawableIds.ic_default,
    isEnabled: Boolean = true,
    notificationCount: Int = 0
): View {

    titleView.setText(text)
    pictoView.setImageResource(pictoRes)
    // The count is always written, but the badge shows only above zero, so zero or negative counts
    // hide it.
    badge.setText(notificationCount.toString())
    badge.isVisible = notificationCount > 0

    // Passing null hides the icon; omitting the argument shows ic_default.
    iconRes?.let {
        icon.isVisible = true
        icon.setImageResource(it)
    } ?: run {
        icon.isVisible = false
    }

    root.isEnabled = isEnabled
    // Disabled items are dimmed to 70% opacity as well as disabled.
    root.alpha = if (isEnabled) 1f else 0.7f

    return root
}

/**
 * Binds the action item properties, with a text title, to the binding.
 * Returns the root view of the binding.
 */
internal fun ItemBinding.bindItemWithText(
    text: String,
    @DrawableRes pictoRes: Int,
    @DrawableRes iconRes: Int? = DrawableIds.ic_default,
    isEnabled: Boolean = true,
    notificationCount: Int = 0
): View {

    // Same rules as bindItem: badge only above zero, null icon hidden, 70% opacity when disabled.
    titleView.setText(text)
    pictoView.setImageResource(pictoRes)
    badge.setText(notificationCount.toString())
    badge.isVisible = notificationCount > 0

    iconRes?.let {
        icon.isVisible = true
        icon.setImageResource(it)
    } ?: run {
        icon.isVisible = false
    }

    root.isEnabled = isEnabled
    root.alpha = if (isEnabled) 1f else 0.7f

    return root
}
