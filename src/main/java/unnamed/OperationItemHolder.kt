package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class OperationItemHolder(
    model: OperationType,
    private val onOperationSelection: (String) -> Unit
) : BaseItem<OperationType>(model, R.layout.operation_item) {

    override fun bind(holder: ItemViewHolder) {
        val binding = OperationItemBinding.bind(holder.itemView)
        binding.input.hint = model.hint
        // With a card label, the resolved label and card label are merged through the
        // withdraw_operation_label format; otherwise the resolved label is shown alone.
        val label = if (model.cardLabel != null) {
            holder.itemContext.getString(R.string.withdraw_operation_label,
                model.label.resolveToString(holder.itemContext), model.cardLabel)
        } else model.label.resolveToString(holder.itemContext)
        binding.label.text = label
        // Only the label view is clickable; a tap reports model.code to onOperationSelection.
        binding.label.setOnClickListener { onItemClick(it) }
    }

    private fun onItemClick(view: View) {
        onOperationSelection(model.code)
    }
}
