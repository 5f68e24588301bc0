/*
 * Header values for a transaction's details, given directly or derived by the secondary
 * constructor from a transaction and a non-null amount.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class TransactionDetailHeader(
  val amount: HeaderBalance,
  val name: Message,
  val type: Int,
  val color: ColorSource
) {
  constructor(
    transaction: Transaction2,
    amountNotNull: Amount,
    color: ColorSource,
  ) : this(
    ColoredAmount(
      amountNotNull,
      ColorResource.amount_primary,
      ColorResource.amount_secondary,
      ColorResource.amount_primary
    ).toHeaderBalance(),
    transaction.label?.takeIf { it.isNotEmpty() }?.toMessage() ?: amountNotNull.amountColor(),
    transaction.type.title,
    color
  )
}
