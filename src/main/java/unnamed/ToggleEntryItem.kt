package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A row of the accounts menu with a switch: its title, subtitle and state; a toggle hands the new
 * state back.
 */
class ToggleEntryItem<T : BankingMenuToggle>(
    row: T,
    private val isCheckedCallback: (Boolean) -> Unit
) : BaseItem<T>(row, R.layout.checkbox_item) {

    override fun ItemViewHolder.bind() {
        CheckboxItemBinding.bind(itemView).bindTextCheckbox(
            model.title.resolveToString(itemContext),
            model.subtitle.resolveToString(itemContext),
            model.isEnabled()
        ) { _, isChecked -> isCheckedCallback(isChecked) }
    }
}
