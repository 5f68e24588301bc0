package unnamed

import android.view.View

/**
 * The synthesis entry point to bank aggregation. A tap hands back the number of banks already
 * aggregated, which decides where it leads.
 */
class AggregationItem(model: SynthesisRow.AggregationEntryPoint, private val onClick: (Int) -> Unit = {}) :
    BaseItem<SynthesisRow.AggregationEntryPoint>(model, SecurPassLayouts.O) {

    override fun ItemViewHolder.bind() {
        val binding = AggregationEntryPointBinding.bind(itemView)
        binding.entryPointText.setText(StringRes.aggregation_entry_point_add_bank)
        binding.aggregationDownloadTermsButton.visibility = View.GONE
        binding.entryPointButton.setOnClickListener { onClick(model.numberOfAggregatedBanks) }
    }
}
