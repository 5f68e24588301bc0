/*
 * Defines the screen states the view model emits: Loading, Content with sections and an optional
 * pagination loader, Empty, or Error.
 */
package fr.lantabex.pulsar.accounts.ui.product.upcoming

import unnamed.ContentState
import unnamed.TransactionUpcomingSection

sealed interface UpcomingState : ContentState {
    data class Content(
        val items: List<TransactionUpcomingSection>,
        val showPaginationLoader: Boolean = false
    ) : UpcomingState

    object Error : UpcomingState
    object Loading : UpcomingState
    object Empty : UpcomingState
}
