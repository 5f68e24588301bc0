/*
 * Binds a selectable model's text, checked and enabled states to a switch item, and forwards each
 * checked change to the callback as the switch and its new state.
 */
package unnamed

import android.widget.CompoundButton
import fr.lantabex.pulsar.ui.widget.SafeSwitch
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Switch item [BaseItem].
 *
 * @param model the model
 * @property callback called when the switch is toggled
 */
class SwitchViewHolder<T : SelectableItem>(
    model: T,
    private val callback: (SafeSwitch, Boolean) -> Unit
) : BaseItem<T>(model, WidgetLayouts.switchItem) {

    override fun ItemViewHolder.bind() {
        with(SwitchItemBinding.bind(itemView)) {
            bindCheckable(
                this,
                model.text.resolveToString(itemContext),
                model.isChecked,
                model.isEnabled,
                ::handleCheckedChange
            )
        }
    }

    private fun handleCheckedChange(
        button: CompoundButton,
        isChecked: Boolean
    ) {
        // The cast assumes the button handed over by bindCheckable is a SafeSwitch; any other
        // CompoundButton would throw ClassCastException here.
        callback(
            button as SafeSwitch,
            isChecked
        )
    }
}
