package unnamed

import fr.lantabex.pulsar.accounts.ui.transaction.details.DetailItem
import fr.lantabex.pulsar.accounts.ui.transaction.details.DetailsBuilder

/**
 * card and mapDetails are nullable, so either may be absent.
 */
data class TransactionDetails(
    val transaction: Transaction2,
    val accountLabel: String,
    val card: PfmCard?,
    val mapDetails: MapDetails?,
)

/**
 * Runs init on a fresh builder, then returns the items it collected.
 */
fun transactionDetails(init: DetailsBuilder.() -> Unit): List<DetailItem> {
    val builder = DetailsBuilder().apply { init.invoke(this) }
    return builder.getItems()
}
