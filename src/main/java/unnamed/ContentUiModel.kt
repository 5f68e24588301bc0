package unnamed

import fr.lantabex.pulsar.accounts.ui.product.currency.HistoryRow

/**
 * The currency account history: its rows, and whether a further page is loading below them.
 */
data class ContentUiModel(
    val items: List<HistoryRow>,
    val isLoading: Boolean = false
) : UiResult
