package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

interface AmountProvider {
  fun getLabel(): AbstractUtilityHolder

  /**
   * May return null, so callers must handle a missing amount.
   */
  fun getAmount(): Amount?
}
