/*
 * UI result carrying the core mandate rows to display.
 */
package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.coremandates.CoreMandateRow

data class ShowContent(
    val coreMandatesEntries: List<CoreMandateRow>,
) : UiResult
