/*
 * Binds a search and filter row. Each button passes its own callback lambda to the same C call.
 * Search availability follows model.searchEnabled, the filter button is always enabled and
 * focusable, and the badge shows only when shouldDisplayBadge is set.
 */
package unnamed

import android.view.View

internal class SearchFilterItem<T : SearchFilterModel>(
    model: T,
    private val onSearchClicked: () -> Unit = {},
    private val onFilterClicked: () -> Unit = {},
) : BaseItem<T>(model, SearchLayouts.search_filter) {

    override fun ItemViewHolder.bind() {
        val binding = SearchFilterBinding.bind(itemView)

        with(binding.searchButton) {
            com.appdynamics.eumagent.runtime.b.C(this) {
                onSearchClicked()
            }
            // Focusability tracks the enabled state, so a disabled search button also cannot take
            // focus.
            isEnabled = model.searchEnabled
            isFocusable = model.searchEnabled
        }

        with(binding.filterButton) {
            com.appdynamics.eumagent.runtime.b.C(this) {
                onFilterClicked()
            }
            isEnabled = true
            isFocusable = true
        }

        binding.badge.visibility = if (model.shouldDisplayBadge) View.VISIBLE else View.GONE
    }
}
