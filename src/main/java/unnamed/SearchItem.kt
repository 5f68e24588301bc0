/*
 * List item for the search layout: binding wires the search button to onSearch and always hides
 * the filter view.
 */
package unnamed

import android.view.View

class SearchItem(model: SynthesisRow.Placeholder, private val onSearch: () -> Unit) : BaseItem<SynthesisRow.Placeholder>(model, SecurPassLayouts.search_item)
{
    override fun ItemViewHolder.bind()
    {
        SearchItemBinding.bind(itemView).apply()
        {
            com.appdynamics.eumagent.runtime.b.C(searchButton) { onSearch() }

            filter.setVisibility(View.GONE)
        }
    }
}
