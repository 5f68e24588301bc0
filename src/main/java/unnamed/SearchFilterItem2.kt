/*
 * Binds a list item that combines a search field and a filter button. Text changes are sent to
 * onSearchTextChanged, and the filter button and its badge are shown or hidden from the model's
 * flags.
 */
package unnamed

import android.view.View
import androidx.appcompat.widget.SearchView

internal class SearchFilterItem2 (
    model: ResultsListItem.OperationSearch,
    private val onSearchTextChanged: (String) -> Unit,
    private val onFilterClicked: () -> Unit
) : BaseItem<ResultsListItem.OperationSearch>(model, R.layout.operation_search_filter) {

    /**
     * The layout id serves as the view type, so every item using this layout shares one type.
     */
    override fun viewType(): Int = layout

    override fun ItemViewHolder.bind() {

            val view = OperationSearchFilterBinding.bind(itemView)

            view.search.setQueryHint(itemContext.getString(StringResources.search_query_hint))
            view.search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submission to the SearchView's default handling.
                    return false
                }

                override fun onQueryTextChange(newText: String?): Boolean {
                    // A null query is sent on as an empty string.
                    onSearchTextChanged(newText.orEmpty())
                    return true
                }
            })

            view.filter.visibility = if (model.filterEnabled) View.VISIBLE else View.GONE

            view.filter.setOnClickListener { onFilterClicked() }

            // The badge appears only when the filter itself is visible and selected.
            view.badge.visibility =
                if (model.filterEnabled && model.filterSelected) View.VISIBLE else View.GONE
        }

}
