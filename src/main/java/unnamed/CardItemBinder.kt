/*
 * Binds plain values to a card item view, dimming the root to 70% opacity when it is disabled.
 */
package unnamed

import android.widget.CompoundButton

internal fun CardItemBinding.bind(
    text: String,
    subtext: String,
    checked: Boolean,
    imageRes: Int,
    enabled: Boolean,
    listener: CompoundButton.OnCheckedChangeListener?
) {
    titleView.text = text
    subtextView.text = subtext
    imageView.setImageResource(imageRes)
    root.isEnabled = enabled
    root.alpha = if (enabled) 1f else 0.7f
    checkBox.isEnabled = enabled

    // The checked state is set before the new listener is attached, so that listener does not
    // receive this change.
    checkBox.setSafeChecked(checked)
    checkBox.setOnCheckedChangeListener(listener)
}
