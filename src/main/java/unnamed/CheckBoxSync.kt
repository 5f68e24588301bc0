package unnamed

import com.google.android.material.checkbox.MaterialCheckBox

/**
 * Sets this "all" box from its child boxes: checked when every child is, unchecked when none is,
 * indeterminate otherwise. The listener is detached meanwhile, so the change is not taken for a
 * click, and attached again after.
 */
internal fun MaterialCheckBox.syncParentCheckBox(
    children: List<MaterialCheckBox>,
    listener: MaterialCheckBox.OnCheckedStateChangedListener
) {
    removeOnCheckedStateChangedListener(listener)
    checkedState = when (children.count { it.isChecked }) {
        children.size -> MaterialCheckBox.STATE_CHECKED
        0 -> MaterialCheckBox.STATE_UNCHECKED
        else -> MaterialCheckBox.STATE_INDETERMINATE
    }
    addOnCheckedStateChangedListener(listener)
}
