/*
 * List row for one operation type. The row matching the selected filter shows a tick and ignores
 * taps; every other row hides the tick and reports its type to the listener when tapped.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationType

class OperationTypeFilterItem(
    private var selectedFilter: OperationTraysViewOperationType,
    item: OperationTraysViewOperationType,
    private val listener: (OperationTraysViewOperationType) -> Unit
) : BaseItem<OperationTraysViewOperationType>(item, OperationTraysLayouts.filterItem) {

    override fun ItemViewHolder.bind() {
        val binding = OperationFilterItemBinding.bind(itemView)
        binding.label.setText(model.typeName)

        if (selectedFilter == model) {
            binding.selectedTick.visibility = View.VISIBLE
            // Clearing the listener stops a tap on the already selected row and removes any
            // listener left from a previous bind.
            itemView.setOnClickListener(null)
        } else {
            // INVISIBLE keeps the tick's space, so the label does not shift between rows.
            binding.selectedTick.visibility = View.INVISIBLE
            itemView.setOnClickListener { listener.invoke(model) }
        }
    }
}
