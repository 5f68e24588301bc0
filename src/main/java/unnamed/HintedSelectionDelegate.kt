package unnamed

/**
 * A choice row of the history download (file type, date format, separators): the chosen value
 * under its hint; a tap hands the chosen value on, so that the picker opens on it.
 */
class HintedSelectionDelegate<T : HintedLabel>(
    model: T,
    private val onSelection: (String) -> Unit
) : BaseItem<T>(model, R.layout.operation_item) {

    override fun ItemViewHolder.bind() {
        val binding = OperationItemBinding.bind(itemView)
        binding.input.setHint(model.hint)
        binding.label.text = model.label
        binding.label.setOnClickListener { onSelection(model.label) }
    }
}
