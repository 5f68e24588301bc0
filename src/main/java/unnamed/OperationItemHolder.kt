/*
 * Recycler item that binds an operation type to a hint and a label, and reports the operation code
 * through the callback when the label is tapped.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class OperationItemHolder(
    model: SelectionItems.OperationType,
    private val onOperationSelection: (String?) -> Unit
) : BaseItem<SelectionItems.OperationType>(model, R.layout.operation_item) {

    override fun ItemViewHolder.bind() {
        val binding = OperationItemBinding.bind(itemView)
        binding.input.setHint(model.hint)
        // With a card label, the resolved label and the card label are formatted into the withdraw
        // operation string; otherwise the resolved label stands alone.
        val label = if (model.cardLabel != null) {
            itemContext.getString(R.string.withdraw_operation_label,
                model.label.resolveToString(itemContext), model.cardLabel)
        } else model.label.resolveToString(itemContext)
        binding.label.text = label
        binding.label.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        onOperationSelection(model.code)
    }
}
