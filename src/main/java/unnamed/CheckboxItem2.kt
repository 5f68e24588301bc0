/*
 * Binds one account row in settings. It sets the label, the description and the amount text,
 * colours the amount from its theme attribute, and sets the checkbox from model.isChecked. Any
 * change is reported to onChecked with the account id.
 */
package unnamed

import android.widget.CompoundButton
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class CheckboxItem2(
    model: SettingsItem.Account,
    private val onChecked: (String, Boolean) -> Unit,
) : BaseItem<SettingsItem.Account>(model, SettingsLayouts.item_checkbox_account) {

    override fun ItemViewHolder.bind() {
        val view = ItemCheckboxAccountBinding.bind(itemView)

        with(view) {
            labelView.text = model.label
            descriptionView.text = model.description
            amountView.text = model.amount
                .value
                .resolveToString(itemContext)
            // model.amount.colorAttr is a theme colour attribute, resolved against the item's context.
            amountView.setTextColor(ContextColors.getColor(itemContext, model.amount.colorAttr))
            // The checkbox gets the model's checked state and handleCheckedChange as its change
            // listener.
            checkbox.setCheckedSilently(
                checked = model.isChecked,
                listener = ::handleCheckedChange
            )
            // A tap anywhere on the row flips the checkbox, so the user does not have to hit the
            // box itself.
            root.setOnClickListener { toggleOnClick() }
        }
    }

    /**
     * Only the model id and the new state are passed on; the button argument is not used.
     */
    private fun handleCheckedChange(button: CompoundButton, isChecked: Boolean) {
        onChecked(model.id, isChecked)
    }

    private fun ItemCheckboxAccountBinding.toggleOnClick() {
        checkbox.toggle()
    }
}
