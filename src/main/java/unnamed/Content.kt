/*
 * Holds the history rows to show and whether a pagination loader appears.
 */
package unnamed

import fr.lantabex.pulsar.accounts.ui.product.currency.HistoryRow

data class Content(
    val items: List<HistoryRow>,
    val showPaginationLoader: Boolean = false
) : ContentState
