/*
 * Screen state for account selection: Loading until sections load, then Content carrying rendered
 * rows and save/warning flags.
 */
package fr.lantabex.pulsar.coach.ui.accountselection
import unnamed.ContentState
import unnamed.SettingsItem

sealed class AccountSelectionState: ContentState {

    object Loading : AccountSelectionState()

    data class Content(
        val entries: List<SettingsItem>,
        val canSave: Boolean,
        val shouldDisplayWarning: Boolean,
    ) : AccountSelectionState()
}
