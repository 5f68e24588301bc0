/*
 * List row that binds a switch entry's title, subtitle, checked and enabled state to a checkbox
 * layout and reports each toggle through the supplied callback.
 */
package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class CheckboxItem(
    model: SwitchDetailEntry,
    private val onToggle: (SwitchDetailEntry) -> Unit
) : BaseItem<SwitchDetailEntry>(model, R.layout.checkbox_item) {

    /**
     * model.configured is updated before onToggle, so the callback sees the new checked state.
     */
    override fun ItemViewHolder.bind() {
        val binding = CheckboxItemBinding.bind(itemView)
        binding.bindTextCheckbox(
            model.title.resolveToString(itemContext),
            model.subtitle.resolveToString(itemContext),
            model.configured,
            model.available
        ) { _, isChecked ->
            model.configured = isChecked
            // The same model instance is passed back, so the caller gets the mutated entry rather
            // than a copy.
            onToggle(model)
        }
    }
}
