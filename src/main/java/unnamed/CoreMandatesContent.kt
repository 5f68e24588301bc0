package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.coremandates.CoreMandateRow

/**
 * The core mandates list once loaded: its rows, sections included.
 */
data class CoreMandatesContent(val entries: List<CoreMandateRow>) : ContentState
