package unnamed

import android.widget.CompoundButton

fun ItemCheckableBinding.setCheckableItem(
    text: String,
    isChecked: Boolean,
    isEnable: Boolean,
    onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?
) {
    itemSwitch.text = text
    root.isEnabled = isEnable
    // A disabled item is dimmed as well as disabled.
    root.alpha = if (isEnable) 1F else 0.7F
    itemSwitch.isEnabled = isEnable
    itemSwitch.setSafeChecked(isChecked)
    // Attached after the checked state is set, so isChecked never reaches the new listener.
    itemSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
}
