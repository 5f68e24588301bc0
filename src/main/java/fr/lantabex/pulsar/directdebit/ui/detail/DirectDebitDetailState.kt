/*
 * Holds the states the detail screen renders: Idle before data arrives, then DisplayDetail with
 * the direct debit, an optional mandate and account label, and a mandate-error flag.
 */
package fr.lantabex.pulsar.directdebit.ui.detail

import unnamed.DirectDebitUIModel
import unnamed.Message
import unnamed.MandateUiModel
import unnamed.UiResult

sealed interface DirectDebitDetailState : UiResult {

    object Idle : DirectDebitDetailState

    data class DisplayDetail(
        val mandate: MandateUiModel?,
        val directDebit: DirectDebitUIModel,
        val directDebitAccountLabel: Message?,
        val isMandateOnError: Boolean,
    ) : DirectDebitDetailState
}
