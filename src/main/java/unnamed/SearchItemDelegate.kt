/*
 * Binds a search row that forwards every change in the query text to onSearchTextChanged. The
 * filter and badge are hidden on each bind.
 */
package unnamed

import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone

class SearchItemDelegate(
    model: SynthesisRow.Empty,
    private val onSearchTextChanged: (String) -> Unit
) : BaseItem<SynthesisRow.Empty>(model, SecurPassLayouts.SEARCH_ITEM) {

    override fun ItemViewHolder.bind() {
        with(SearchItemBinding.bind(itemView)) {
            search.queryHint = itemContext.getString(StringResources.SEARCH_HINT)
            search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Returning false leaves submission to the SearchView's default handling.
                override fun onQueryTextSubmit(query: String?) = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null text is reported as an empty string, so the callback never receives
                    // null.
                    onSearchTextChanged(newText.orEmpty())
                    return true
                }
            })
            filter.isGone = true
            badge.isGone = true
        }
    }
}
