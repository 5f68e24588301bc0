/*
 * Binds a disabled-account row with title, subtitle and switch, reporting toggles through a
 * callback with the account id. Tapping the switch reports the inverse of the model's selected
 * flag; tapping the row flips the switch itself and reports the switch's new state.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class SwitchItem(
    model: ProductSelectionItem.DisabledAccount,
    private val onSwitchToggled: (String, Boolean) -> Unit,
) : BaseItem<ProductSelectionItem.DisabledAccount>(model, R.layout.switch_subtitle_item) {

    private fun onSwitchClicked(view: View) {
        // Uses the bound model flag rather than the switch's current state, so a bound selected =
        // true always reports false.
        onSwitchToggled(model.id, !model.selected)
    }

    private fun onContainerClicked(binding: SwitchSubtitleItemBinding, view: View) {
        // The switch is flipped by hand because a tap on the container does not toggle it.
        val checked = !binding.itemSwitch.isChecked
        binding.itemSwitch.isChecked = checked
        onSwitchToggled(model.id, checked)
    }

    override fun ItemViewHolder.bind() {
        val binding = SwitchSubtitleItemBinding.bind(itemView)
        binding.title.setText(model.label.resolveToString(itemContext))
        binding.subtitle.setText(model.value)
        binding.itemSwitch.isChecked = model.selected
        val switchItem = this@SwitchItem
        // click listeners are registered through the AppDynamics instrumentation hook
        com.appdynamics.eumagent.runtime.b.C(binding.itemSwitch) { view -> switchItem.onSwitchClicked(view) }
        com.appdynamics.eumagent.runtime.b.C(binding.root) { view -> switchItem.onContainerClicked(binding, view) }
    }
}
