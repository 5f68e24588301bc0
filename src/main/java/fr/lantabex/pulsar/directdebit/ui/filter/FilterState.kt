/*
 * Screen states for the filter: idle before loading, the account list with its validate flag, or
 * an error after a failed load.
 */
package fr.lantabex.pulsar.directdebit.ui.filter

import unnamed.ContentState
import unnamed.DirectDebitAccountUIModel

sealed interface FilterState : ContentState {
    object IdleState : FilterState
    data class ShowContent(
        val directDebitAccounts: List<DirectDebitAccountUIModel>,
        val validateEnabled: Boolean,
    ) : FilterState

    object ErrorState : FilterState
}
