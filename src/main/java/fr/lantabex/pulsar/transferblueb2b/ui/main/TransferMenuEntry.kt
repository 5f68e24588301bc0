package fr.lantabex.pulsar.transferblueb2b.ui.main

/**
 * An entry of the transfer home menu: its title and description (string resources) and whether it
 * is flagged as new.
 */
data class TransferMenuEntry(val title: Int, val description: Int, val isNew: Boolean = false)
