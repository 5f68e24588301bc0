/*
 * Ties a LinePoint to its amount and date.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

data class TrackPoint(
    val lineData: LinePoint,
    val amount: Amount,
    val date: LocalDate
)
