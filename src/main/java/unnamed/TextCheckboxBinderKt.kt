/*
 * Fills a checkbox row with title, subtitle, checked state and enabled state, then attaches the
 * listener.
 */
package unnamed

import android.widget.CompoundButton

fun CheckboxItemBinding.bindTextCheckbox(
    text: String,
    subtext: String,
    checked: Boolean,
    enabled: Boolean = true,
    listener: CompoundButton.OnCheckedChangeListener? = null,
) {
    checkboxTitle.text = text
    checkboxSubtitle.text = subtext
    root.isEnabled = enabled
    // A disabled row is also dimmed to 70% opacity.
    root.alpha = if (enabled) 1f else 0.7f
    checkbox.run {
        isEnabled = enabled
        setSafeChecked(checked)
        // The listener is set after the checked state, so the state set here isn't delivered to
        // the new listener.
        setOnCheckedChangeListener(listener)
    }
}
