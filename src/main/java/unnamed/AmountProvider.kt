/*
 * Exposes a label message and an amount that may be null.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

interface AmountProvider {
  val label: Message

  val amount: Amount?
}
