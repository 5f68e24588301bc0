/*
 * Formats a nullable point count as a French-grouped whole number passed through toMessage; null
 * input gives null.
 */
package unnamed

import java.text.NumberFormat
import java.util.Locale

object AmountFormatter2 {
    private val formatter = NumberFormat.getInstance(Locale.FRENCH).apply {
        maximumFractionDigits = 0
        isGroupingUsed = true
    }

    fun formatPoints(points: Float?) =
            points?.let {
                formatter.format(points)
            }?.toMessage()
}
