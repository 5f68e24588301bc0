/*
 * Checkbox helpers that change state while their listeners are detached. One derives a parent
 * MaterialCheckBox's state from its children; the other sets a plain checkbox's checked value.
 */
package unnamed

import android.widget.CheckBox
import android.widget.CompoundButton
import com.google.android.material.checkbox.MaterialCheckBox

fun MaterialCheckBox.syncParentState(childrenCheckBoxes: List<CheckBox>, parentOnCheckedStateChangedListener: MaterialCheckBox.OnCheckedStateChangedListener) {
    val checkedChildren = childrenCheckBoxes.filter { it.isChecked }.size
    // With an empty child list both counts are zero, so the first branch wins and the parent
    // becomes checked.
    val isParentChecked = checkedChildren == childrenCheckBoxes.size
    val isParentUnchecked = checkedChildren == 0
    // Detached so the change below does not re-enter the parent listener.
    removeOnCheckedStateChangedListener(parentOnCheckedStateChangedListener)
    // Example: 2 of 3 children checked leads to indeterminate.
    when {
        isParentChecked -> isChecked = true
        isParentUnchecked -> isChecked = false
        else -> checkedState = MaterialCheckBox.STATE_INDETERMINATE
    }
    addOnCheckedStateChangedListener(parentOnCheckedStateChangedListener)
}

fun CheckBox.setCheckedSilently(checked: Boolean, listener: CompoundButton.OnCheckedChangeListener) {
    setOnCheckedChangeListener(null)
    isChecked = checked
    setOnCheckedChangeListener(listener)
}
