/*
 * View extensions that convert dp to pixels, dim disabled views and apply the theme's selectable
 * item background.
 */
package unnamed

import android.util.TypedValue
import android.view.View

internal fun View.dpToPx(value: Int): Int =
    (value * resources.displayMetrics.density).toInt()

internal fun View.setEnabledAlpha(enabled: Boolean) {
    alpha = if (enabled) 1.0f else 0.7f
}

internal fun View.setSelectableBackground() {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(
        android.R.attr.selectableItemBackground,
        typedValue,
        true
    )
    setBackgroundResource(typedValue.resourceId)
}
