/*
 * List item for a placeholder synthesis row that shows a search button and a filter button.
 * Binding wires each button's click to its own callback. Both callbacks default to do-nothing
 * objects, so the row can be shown without handlers.
 */
package unnamed

import android.view.View

internal class SearchFilterViewHolder(
    model: SynthesisRow.Placeholder,
    private val onSearch: ClickCallback<Unit> = DefaultSearchCallback,
    private val onFilter: ClickCallback<Unit> = DefaultFilterCallback
) : BaseItem<SynthesisRow.Placeholder>(
    model,
    SecurPassLayouts.SEARCH_FILTER
) {

    /**
     * Listeners are set on every bind, which replaces any set by an earlier bind of a recycled
     * view.
     */
    override fun ItemViewHolder.bind() {
        with(SearchFilterBinding.bind(itemView)) {
            searchButton.setOnClickListener(::onSearchClick)
            filterButton.setOnClickListener(::onFilterClick)
        }
    }

    private fun onSearchClick(view: View) {
        onSearch()
    }

    private fun onFilterClick(view: View) {
        onFilter()
    }
}
