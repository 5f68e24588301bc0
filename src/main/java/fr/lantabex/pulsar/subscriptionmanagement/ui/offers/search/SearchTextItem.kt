/*
 * Shows one autocomplete suggestion as a text row and, when it is tapped, builds a search state
 * from that text with isAutoCompleteTextClicked set to true and hands it to the callback; the
 * activity forwards it to onSearchTextChanged so the next results show offer cards.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.search

import fr.lantabex.pulsar.subscriptionmanagement.R
import unnamed.BaseItem
import unnamed.ItemViewHolder
import unnamed.OffersSearchModelState
import unnamed.OffersSearchData
import unnamed.SearchTextBinding

internal class SearchTextItem(
    searchText: OffersSearchItem.SearchItem,
    private val onAutocompleteTextClicked: (OffersSearchModelState) -> Unit
) : BaseItem<OffersSearchItem.SearchItem>(
    searchText,
    R.layout.toaster_layout_search_text
) {

    override fun ItemViewHolder.bind() {
        val binding = SearchTextBinding.bind(itemView)

        binding.text.text = model.searchText

        binding.root.setOnClickListener {
            // The suggestion text fills both arguments of OffersSearchData.
            onAutocompleteTextClicked(
                OffersSearchModelState(
                    OffersSearchData(
                        model.searchText,
                        model.searchText
                    ), isAutoCompleteTextClicked = true
                )
            )
        }
    }
}
