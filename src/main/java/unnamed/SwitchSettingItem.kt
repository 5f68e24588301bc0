package unnamed

class SwitchSettingItem(
    model: SecurPassBiometryEntry,
    private val callback: (Titled3) -> Unit
) : BaseItem<SecurPassBiometryEntry>(model, SecurityLayoutIds.checkbox_item) {

    override fun ItemViewHolder.bind() {
        val binding = CheckboxItemBinding.bind(itemView)

        val title = context.getString(model.title)
        val subTitle = context.getString(model.subtitle)

        // The model is updated before callback, so callback receives the new checked state.
        binding.bindTextCheckbox(
            title = title,
            subtitle = subTitle,
            isChecked = model.isConfigured
        ) { _, isChecked ->
            model.isConfigured = isChecked
            callback(model)
        }
    }
}
