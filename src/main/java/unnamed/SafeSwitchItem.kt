/*
 * List item showing a switch with its model's title and checked state, calling the callback when a
 * touch is released.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import fr.lantabex.pulsar.ui.widget.SafeSwitch

internal class SafeSwitchItem(
    model: SwitchState,
    private val callback: () -> Unit
) : BaseItem<SwitchState>(model = model, layout = HomeLayouts.item_safe_switch) {

    override fun ItemViewHolder.bind() {
        val safeSwitch = itemView.findViewById<SafeSwitch>(HomeIds.safe_switch)
        // A null title resource clears the switch text.
        safeSwitch.text = model.titleRes?.let { safeSwitch.context.getString(it) }
        safeSwitch.isChecked = model.checked
        safeSwitch.setOnTouchListener(this@SafeSwitchItem::onTouch)
    }

    private fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            callback()
        }
        // Returning true consumes every touch event, so the switch's own touch handling never
        // runs; the checked state comes only from the model on bind.
        return true;
    }
}
