package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.DirectDebitTab

/**
 * UI State for the content of the screen
 * @property entries List<[DirectDebitTab]>: the list of available direct debits tabs
 */
internal data class ShowContent2(val entries: List<DirectDebitTab>) : UiResult
