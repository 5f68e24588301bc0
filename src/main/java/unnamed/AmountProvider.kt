package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

interface AmountProvider {
  fun getLabel(): Message

  /**
   * May return null, so callers must handle a missing amount.
   */
  fun getAmount(): Amount?
}
