/*
 * Shows the search-and-filter row of the company mandate list as a BaseItem built on the
 * search_item layout. Each bind gives the row its top margin and labels the search button. It also
 * sends clicks on the search button and on the filter view to the two constructor callbacks, which
 * default to doing nothing. The badge is shown only when the model's shouldDisplayBadge is true.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateItem

class CompanyMandateSearchItem(
    model: CompanyMandateItem.SearchAndFilter,
    private val onSearchClicked: () -> Unit = {},
    private val onFilterClicked: () -> Unit = {}
) : BaseItem<CompanyMandateItem.SearchAndFilter>(model = model, layout = R.layout.search_item) {

    override fun ItemViewHolder.bind() {
        val binding = SearchItemBinding.bind(itemView)
        // The cast throws if the parent gives the row layout params without margins.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            0,
            itemContext.dimenResToPixelSize(DimenIds.search_item_top_margin),
            0,
            0
        )
        binding.searchButton.apply {
            text = context.getString(StringResource.search_item_label)
            com.appdynamics.eumagent.runtime.b.C(this, ::onSearchClick)
        }
        com.appdynamics.eumagent.runtime.b.C(binding.filter, ::onFilterClick)
        binding.badge.visibility = if (model.shouldDisplayBadge) View.VISIBLE else View.GONE
    }

    // The clicked view is ignored, and only the callback is forwarded.
    private fun onSearchClick(view: View) {
        onSearchClicked()
    }

    private fun onFilterClick(view: View) {
        onFilterClicked()
    }
}
