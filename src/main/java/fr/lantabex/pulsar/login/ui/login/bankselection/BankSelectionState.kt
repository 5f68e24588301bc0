/*
 * Models what the bank screen shows: a loading state, or the entries plus whether continue is
 * enabled.
 */
package fr.lantabex.pulsar.login.ui.login.bankselection

import fr.lantabex.pulsar.login.ui.login.bankselection.adapters.BankSelectionEntry

sealed interface BankSelectionState{

    object BankSelectionLoading : BankSelectionState

    data class Content(
        val entries: List<BankSelectionEntry>,
        val isConfirmationActivated: Boolean
    ): BankSelectionState
}
