package fr.lantabex.pulsar.settings.ui.accounts.sort

import unnamed.UiResult

/**
 * States of the transaction sort screen.
 */
sealed interface TransactionSortState : UiResult {

    data class Loading(val isLoading: Boolean = false) : TransactionSortState

    /**
     * accounting: the order selected on screen; onSelectionChanged: it differs from the saved one.
     */
    data class Selection(val accounting: Boolean, val onSelectionChanged: Boolean) : TransactionSortState
}
