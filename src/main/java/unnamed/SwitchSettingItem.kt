/*
 * List item that binds a biometry setting to a checkbox row. Toggling the box writes the new state
 * into the model and passes the model to the callback.
 */
package unnamed

class SwitchSettingItem(
    model: SecurPassBiometryEntry,
    private val callback: (SecurPassSettingsEntry) -> Unit
) : BaseItem<SecurPassBiometryEntry>(model, SecurityLayoutIds.checkbox_item) {

    override fun ItemViewHolder.bind() {
        val binding = CheckboxItemBinding.bind(itemView)

        val title = itemContext.getString(model.title)
        val subTitle = itemContext.getString(model.subtitle)

        binding.bindTextCheckbox(
            text = title,
            subtext = subTitle,
            checked = model.isActive
        ) { _, isChecked ->
            model.isActive = isChecked
            // The model is updated before the callback runs, so the receiver sees the new checked
            // state.
            callback(model)
        }
    }
}
