/*
 * Search screen outcome: either rows with progress and filter flags, or an empty result that still
 * records whether filtering was active.
 */
package fr.lantabex.pulsar.accounts.ui.search.advanced

import fr.lantabex.pulsar.accounts.ui.search.advanced.adapter.AdapterRow
import unnamed.UiResult

internal sealed class SearchState : UiResult {

    data class Content(
        val rows: List<AdapterRow>,
        val isSearchOnGoing: Boolean,
        val isFiltered: Boolean,
        val isNewContent: Boolean = true
    ) : SearchState()

    data class NoResult(
        val isFiltered: Boolean
    ) : SearchState()
}
