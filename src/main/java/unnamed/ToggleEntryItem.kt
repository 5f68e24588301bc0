package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A row of the accounts menu with a switch: its title, subtitle and state; a toggle hands the new
 * state back.
 */
class ToggleEntryItem<T : BankingMenuToggle>(
    model: T,
    private val onToggle: (Boolean) -> Unit
) : BaseItem<T>(model, R.layout.checkbox_item) {

    override fun ItemViewHolder.bind() {
        CheckboxItemBinding.bind(itemView).bindTextCheckbox(
            model.title.resolveToString(itemContext),
            model.subtitle.resolveToString(itemContext),
            model.isEnabled()
        ) { _, isChecked -> onToggle(isChecked) }
    }
}
