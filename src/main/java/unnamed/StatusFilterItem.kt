/*
 * Renders a chip group for filtering mandates by status: an "all statuses" chip with id 0 and one
 * chip per MandateStatus, checked to match the model's selection. When the checked chip changes,
 * its id is turned back into a status code, the matching status or null is stored in
 * selectedStatus and passed to the callback.
 */
package unnamed

import android.content.Context
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.filter.FilterItem

class StatusFilterItem(
    model: FilterItem.Status,
    private val onStatusClicked: Function1<in MandateStatus?, Unit>,
) : BaseItem<FilterItem.Status>(model, DirectDebitLayouts.statusFilter) {

    private var selectedStatus: MandateStatus? = null

    private fun createChip(context: Context, id: Int = 0, label: Int, isChecked: Boolean = false): Chip {
        val chip = Chip(context)
        chip.id = id
        chip.setText(label)
        chip.isChecked = isChecked
        return chip
    }

    private fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>) {
        // With no chip checked, firstOrNull gives null and this yields "null"; the all-statuses
        // chip yields "0"; either string goes to fromCodeOrNull.
        val code = checkedIds.firstOrNull().toString()
        val selected = MandateStatus.fromCodeOrNull(code)
        selectedStatus = selected
        onStatusClicked(selected)
    }

    override fun ItemViewHolder.bind() {
        val binding = StatusFilterBinding.bind(itemView)
        // The listener is detached while chips are removed and re-added, so rebuilding does not
        // report changes; it is attached again at the end.
        binding.chipGroup.setOnCheckedStateChangeListener(null)
        binding.chipGroup.removeAllViews()

        // chip for "no status filter", checked when no status is selected
        binding.chipGroup.addView(
            createChip(
                context = itemContext,
                label = DirectDebitStrings.allStatuses,
                isChecked = model.statusSelected == null
            )
        )

        // Each chip's id is the status code parsed as an integer, which lets onCheckedChanged
        // rebuild the code from the id; a non-numeric code throws NumberFormatException.
        for (status in MandateStatus.values()) {
            val isChecked = model.statusSelected == status
            binding.chipGroup.addView(
                createChip(
                    context = itemContext,
                    id = status.code.toInt(),
                    label = status.label,
                    isChecked = isChecked
                )
            )
            // Keeps selectedStatus in step with the status the model marks as selected.
            if (isChecked) selectedStatus = status
        }

        val statusFilterItem = this@StatusFilterItem
        binding.chipGroup.setOnCheckedStateChangeListener { group, checkedIds -> statusFilterItem.onCheckedChanged(group, checkedIds) }
    }
}
