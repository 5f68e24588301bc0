/*
 * Renders one status option in a filter list and marks it with a tick when it equals the selected
 * filter. Any other option forwards taps to the listener with its own status.
 */
package unnamed

import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import fr.lantabex.pulsar.operationtraysviewblue.domain.models.OperationTraysViewOperationStatus

class OperationTraysStatusFilterItem(
    private var selectedFilter: OperationTraysViewOperationStatus,
    statusItem: OperationTraysViewOperationStatus,
    private val listener: (OperationTraysViewOperationStatus) -> Unit
) : BaseItem<OperationTraysViewOperationStatus>(statusItem, R.layout.operation_filter_item) {

    override fun ItemViewHolder.bind() {
        val binding = OperationFilterItemBinding.bind(itemView)

        binding.label.setText(model.statusName)
        // Selection is decided by equality with the status model. The selected row gets no click
        // listener, so tapping it again does nothing.
        if (selectedFilter == model) {
            binding.selectedTick.isVisible = true
            itemView.setOnClickListener(null)
        } else {
            // isInvisible keeps the tick's space in the layout, so labels stay aligned across
            // rows.
            binding.selectedTick.isInvisible = true
            itemView.setOnClickListener { onFilterClicked(it) }
        }
    }

    private fun onFilterClicked(it: View) {
        listener.invoke(model)
    }
}
