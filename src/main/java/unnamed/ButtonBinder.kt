package unnamed

import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE

/**
 * Generic function to bind and configure a button in a TitleBinding
 * Sets button text, icon, tint, and enabled state in a consistent way
 *
 * @param text Button text to display
 * @param iconRes Icon resource ID to display, or null to hide icon (defaults to DrawableIds.defaultIcon)
 * @param isEnabled Whether the button is enabled
 * @param iconTint Optional tint for the icon (null for no tint)
 * @return The root view of the configured button for further customization
 */
fun TitleBinding.bindButton(
    text: String,
    iconRes: Int? = DrawableIds.defaultIcon,
    isEnabled: Boolean = true,
    iconTint: Int? = null,
): View =
    apply {
        title.text = text

        if (iconRes == null) {
            // Hide the icon if iconRes is null
            icon.visibility = GONE
        } else {
            // Make sure the icon is visible
            icon.visibility = VISIBLE
            icon.setImageResource(iconRes)
            // A null tint skips the call, so this function leaves the icon's current tint
            // unchanged.
            iconTint?.let {
                icon.setImageTint(it)
            }
        }

        root.isEnabled = isEnabled
        // Disabled buttons are dimmed to 70% opacity, and enabled ones are reset to full opacity,
        // so a rebound view never stays dimmed.
        root.alpha = if (isEnabled) 1.0f else 0.7f
    }.root
