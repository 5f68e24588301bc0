package unnamed

/**
 * A row of the intraday operations filter: an operation type, checked when the current selection
 * holds it (the leading row without a code is checked when nothing is selected). A click hands the
 * selection that the click makes: the type added or removed, or nothing for the leading row.
 */
class OperationFilterEntryItem(
    model: AccountsBlueIntradayOperationFilterEntry,
    private val callback: (AccountsBlueIntradayOperationFilterEntry) -> Unit
) : BaseItem<AccountsBlueIntradayOperationFilterEntry>(model, R.layout.item_adapter_option_view) {

    private val code get() = model.operationsType.code

    private val isChecked
        get() = if (code.isEmpty()) model.operationsTypeFilter.isEmpty() else code in model.operationsTypeFilter

    override fun ItemViewHolder.bind() {
        val binding = ItemAdapterOptionViewBinding.bind(itemView)
        binding.label.text = model.operationsType.label
        binding.checkBox.isChecked = isChecked
        binding.root.setOnClickListener { onClick() }
    }

    private fun onClick() {
        val selection = when {
            code.isEmpty() -> emptyList()
            isChecked -> model.operationsTypeFilter - code
            else -> model.operationsTypeFilter + code
        }
        callback(model.copy(operationsTypeFilter = selection))
    }
}
