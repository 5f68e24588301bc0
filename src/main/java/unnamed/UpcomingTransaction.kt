/*
 * Holds one upcoming transaction whose fields, id, amount and date included, are all nullable, so
 * readers must handle absent values.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

import java.time.LocalDate

data class UpcomingTransaction(val id: Int?,
                               val label: String?,
                               val amount: Amount?,
                               val date: LocalDate?,
                               val category: Category?)
