/*
 * A switch that keeps its own copy of the checked-change listener, so it can detach and reattach
 * it around state changes made from code and let those changes skip the callback.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.google.android.material.materialswitch.MaterialSwitch
import unnamed.ColorRes

class SafeSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = ColorRes.SafeSwitchStyle
) : MaterialSwitch(context, attrs, defStyleAttr) {

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    // Toggles the switch, notifying the listener only when asked to
    fun toggleSafely(notifyListener: Boolean) {
        if (notifyListener) {
            super.toggle()
        } else {
            super.setOnCheckedChangeListener(null)
            super.toggle()
            super.setOnCheckedChangeListener(listener)
        }
    }

    /**
     * Storing the listener here is what lets the quiet paths restore it afterwards.
     */
    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
        super.setOnCheckedChangeListener(listener)
    }

    // Changes the checked state without notifying the listener
    fun setSafeChecked(checked: Boolean) {
        super.setOnCheckedChangeListener(null)
        super.setChecked(checked)
        super.setOnCheckedChangeListener(listener)
    }
}
