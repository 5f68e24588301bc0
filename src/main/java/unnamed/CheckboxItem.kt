package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class CheckboxItem(
    model: SwitchDetailEntry,
    private val onToggle: (SwitchDetailEntry) -> Unit
) : BaseItem<SwitchDetailEntry>(model, R.layout.checkbox_item) {

    /**
     * model.isConfigured is updated before onToggle, so the callback sees the new checked state.
     */
    override fun ItemViewHolder.bind() {
        val binding = CheckboxItemBinding.bind(itemView)
        binding.bindTextCheckbox(
            resolveToString(model.title, itemContext),
            resolveToString(model.subtitle, itemContext),
            model.isConfigured,
            model.isAvailable
        ) { _, isChecked ->
            model.isConfigured = isChecked
            onToggle(model)
        }
    }
}
