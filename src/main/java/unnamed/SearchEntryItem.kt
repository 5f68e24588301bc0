package unnamed

import androidx.appcompat.widget.SearchView
import androidx.core.view.isGone
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * The search row of a list, from a [SearchEntry]: its hint, the focus when the entry asks for it,
 * and every change of the query passed to [onSearch].
 */
class SearchEntryItem(
    model: SearchEntry,
    private val onSearch: (String?) -> Unit
) : BaseItem<SearchEntry>(model, SecurPassLayouts.SEARCH_ITEM) {

    override fun ItemViewHolder.bind() {
        with(SearchItemBinding.bind(itemView)) {
            search.queryHint = model.state.resolveToString(itemContext)
            if (model.isEnabled) search.requestFocus()
            search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?) = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    onSearch(newText)
                    return true
                }
            })
            filter.isGone = true
            badge.isGone = true
        }
    }
}
