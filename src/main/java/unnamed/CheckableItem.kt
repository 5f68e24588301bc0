/*
 * Binds a labelled switch row for a form list and reports each toggle back to the caller. The
 * extension sets the row up from plain values, and the item class builds its label and detail from
 * the model's resources and sends an updated copy of the model on every change.
 */
package unnamed

import android.widget.CompoundButton
import unnamed.FormItem.SwitchDetailItem

fun ItemCheckableBinding.setCheckableItem(
    text: String,
    isChecked: Boolean,
    isEnable: Boolean,
    onCheckedChangeListener: CompoundButton.OnCheckedChangeListener?
) {
    itemSwitch.text = text
    root.isEnabled = isEnable
    // A disabled row is drawn at 70% opacity, and the switch itself is disabled too, so it cannot
    // be toggled.
    root.alpha = if (isEnable) 1F else 0.7F
    itemSwitch.isEnabled = isEnable
    itemSwitch.setSafeChecked(isChecked)
    // The listener is attached only after the checked state is set, so setting the state here is
    // never reported to the new listener.
    itemSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
}

class CheckableItem(
    model: SwitchDetailItem,
    private val callback: (FormItem) -> Unit
) : BaseItem<SwitchDetailItem>(model, DetailLayouts.switchDetailItem) {

    override fun ItemViewHolder.bind(): Unit = with(itemView) {
        val binding = CheckboxItemBinding.bind(this)
        val label = itemContext.getString(model.label)
        val detail = itemContext.getString(model.detail)

        // The row is always enabled here, and the model is never changed: the callback gets a copy
        // with the new checked value.
        binding.bindTextCheckbox(
            text = label,
            subtext = detail,
            checked = model.isChecked,
            enabled = true
        ) { _, isChecked ->
            callback(model.copy(isChecked = isChecked))
        }
    }
}
