package unnamed

/**
 * The customization row that opens the configuration of the aggregated (other banks') accounts.
 */
class ConfigItemHolder(model: SynthesisCustomizeItem.SpacerItem, private val onClick: () -> Unit) :
    BaseItem<SynthesisCustomizeItem.SpacerItem>(model, SecurPassLayouts.clickableItem) {

    override fun ItemViewHolder.bind() {
        val binding = ClickableItemBinding.bind(itemView)
        binding.textView.setText(R.string.customize_aggregation_config)
        binding.clickArea.setOnClickListener { onClick() }
    }
}
