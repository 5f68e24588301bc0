/*
 * Formats numbers with French conventions. Values below 1 keep one decimal and larger ones keep
 * none, both rounded half up, so 0.25 gives "0,3" and 12.5 gives "13".
 */
package unnamed

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

object AmountFormatter {
    private val numberFormat = NumberFormat.getInstance(Locale.FRENCH)

    fun format(value: Double): String {
        return if (value < 1) {
            with(numberFormat) {
                maximumFractionDigits = 1
                roundingMode = RoundingMode.HALF_UP
                format(value)
            }
        } else {
            return with(numberFormat) {
                maximumFractionDigits = 0
                roundingMode = RoundingMode.HALF_UP
                format(value)
            }
        }
    }
}
