/*
 * Extends SummaryView with one call that shows a transfer summary as five messages: title,
 * subtitle, source, target and amount.
 */
package unnamed

import fr.lantabex.pulsar.transfer.ui.common.summary.SummaryView

interface TransferSummaryView : SummaryView<ProductListView> {

    fun showSummary(
        title: Message,
        subtitle: Message,
        source: Message,
        target: Message,
        amount: Message
    )
}
