/*
 * List row for an empty bank connection state. It shows the entry point text, and its main button
 * calls entryPointClicked. When the configuration allows, it also shows a terms button that calls
 * termOfUseClicked.
 */
package unnamed

import android.view.View

class AggregationEntryPointItem(model: BankConnectionState.Empty, private val configuration: AppConfiguration, private val entryPointClicked: () -> Unit, private val termOfUseClicked: () -> Unit) : BaseItem<BankConnectionState.Empty>(model, SecurPassLayouts.O) {
    private fun onEntryPointClick(view: View) {
        entryPointClicked()
    }

    private fun onTermOfUseClick(view: View) {
        termOfUseClicked()
    }

    override fun ItemViewHolder.bind() {
        val binding = AggregationEntryPointBinding.bind(itemView)

        binding.entryPointText.text = itemContext.getString(StringRes.C5).fromHtml()
        binding.entryPointButton.setOnClickListener { view -> onEntryPointClick(view) }
        binding.aggregationDownloadTermsButton.run {
            // The click listener is set whatever the visibility, so a GONE button simply receives
            // no taps.
            visibility = if (configuration.isAggregationDownloadTerms) View.VISIBLE else View.GONE
            setOnClickListener { view -> onTermOfUseClick(view) }
        }
    }
}
