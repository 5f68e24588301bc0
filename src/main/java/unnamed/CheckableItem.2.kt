package unnamed

import unnamed.DetailItem.SwitchDetailItem

class CheckableItem(
    model: SwitchDetailItem,
    private val callback: (DetailItem) -> Unit
) : BaseItem<SwitchDetailItem>(model, DetailLayouts.switchDetailItem) {

    override fun ItemViewHolder.bind(): Unit = with(itemView) {
        val binding = CheckboxItemBinding.bind(this)
        // label and detail are string resource IDs, resolved with the item's context.
        val label = itemContext.getString(model.label)
        val detail = itemContext.getString(model.detail)

        binding.bindTextCheckbox(
            label = label,
            sublabel = detail,
            value = model.checked,
            list = true
        ) { _, isChecked ->
            callback(model.copy(checked = isChecked))
        }
    }
}
