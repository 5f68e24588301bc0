package unnamed

import android.widget.CompoundButton

/**
 * Fills a switch row: its text, checked and enabled state (set without firing the listener), then
 * the listener that later toggles reach.
 */
fun bindCheckable(
    binding: SwitchItemBinding,
    text: CharSequence,
    isChecked: Boolean,
    isEnabled: Boolean,
    onCheckedChange: (CompoundButton, Boolean) -> Unit
) {
    with(binding.safeSwitch) {
        this.text = text
        setSafeChecked(isChecked)
        this.isEnabled = isEnabled
        setOnCheckedChangeListener(onCheckedChange)
    }
}
