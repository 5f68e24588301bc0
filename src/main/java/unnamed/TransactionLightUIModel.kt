package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/**
 * A transaction of the classic history: its labels, amount, id and dates.
 */
data class TransactionLightUIModel(
    val label: String?,
    val amount: Amount,
    val transactionId: String,
    val tradeDate: LocalDate,
    val dueDate: LocalDate?,
    val label2: String?,
    val label3: String?
)
