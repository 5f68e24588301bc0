package unnamed

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The period choice of the history download: since the last download (its period shown) or a
 * custom period; a change hands on whether the custom period is chosen.
 */
class PeriodSelectionDelegate(
    model: SelectionItems.PeriodSelection,
    private val onSelection: (Boolean) -> Unit
) : BaseItem<SelectionItems.PeriodSelection>(model, R.layout.period_selection_item) {

    override fun ItemViewHolder.bind() {
        val binding = PeriodSelectionItemBinding.bind(itemView)
        binding.lastPeriod.text = model.lastPeriod.resolveToString(itemContext)
        binding.periodGroup.setOnCheckedChangeListener(null)
        binding.periodGroup.check(if (model.isCustom) R.id.customPeriod else R.id.lastPeriod)
        binding.periodGroup.setOnCheckedChangeListener { _, checkedId ->
            onSelection(checkedId == R.id.customPeriod)
        }
    }
}
