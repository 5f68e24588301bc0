package unnamed

import android.view.View

class SearchItem(model: AccountListItem4.Placeholder, private val onSearch: () -> Unit) : BaseItem<AccountListItem4.Placeholder>(model, SecurPassLayouts.search_item)
{
    override fun ItemViewHolder.bind()
    {
        SearchItemBinding.bind(itemView).apply()
        {
            com.appdynamics.eumagent.runtime.b.C(searchButton) { onSearch() }

            // Every bind hides the filter view, so this item never shows it.
            filter.setVisibility(View.GONE)
        }
    }
}
