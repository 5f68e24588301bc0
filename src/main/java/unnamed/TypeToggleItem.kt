package unnamed

import com.google.android.material.button.MaterialButtonToggleGroup

class TypeToggleItem(model: DirectDebitTransactionsListItem.Type, private val onTypeClicked: (DirectDebitType) -> Unit = {}) : BaseItem<DirectDebitTransactionsListItem.Type>(model, DirectDebitLayouts.y) {
    private val typeListener = MaterialButtonToggleGroup.OnButtonCheckedListener { group, checkedId, isChecked ->
        onTypeChecked(group, checkedId, isChecked)
    }

    private fun onTypeChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        // Unchecking the previous button also fires; only the newly checked one is reported.
        if (isChecked) onTypeClicked(DirectDebitType.fromIndex(checkedId))
    }

    override fun ItemViewHolder.bind() {
        val binding = TypeToggleBinding.bind(itemView)

        binding.typeGroup.run {
            // A recycled row's group still holds the listener of the item bound before; it is
            // dropped, and checking before this item's listener is attached keeps this initial
            // selection from reporting a click.
            clearOnButtonCheckedListeners()
            check(model.directDebitType.id)
            addOnButtonCheckedListener(typeListener)
        }

        // Buttons stay shown but inert when the type cannot change.
        binding.firstButton.isEnabled = model.isDirectDebitTypeActivated
        binding.secondButton.isEnabled = model.isDirectDebitTypeActivated
    }
}
