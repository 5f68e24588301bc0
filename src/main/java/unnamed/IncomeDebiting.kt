/*
 * Holds a debit's label, due date, amount and status, any of which may be null.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class IncomeDebiting(
  val label: String?,
  val dueDate: String?,
  val amount: Amount?,
  val statusType: OperationStatus?
)
