/*
 * Formats rates as French-locale numbers with exactly two decimals and a trailing percent sign.
 * The value is printed as given, not multiplied by 100, e.g. 12.5 gives "12,50 %" and 0.5 gives
 * "0,50 %".
 */
package unnamed

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

object PercentFormatter {
    private val decimalFormat: DecimalFormat = (NumberFormat
            .getNumberInstance(Locale.FRANCE) as DecimalFormat)
            .apply {
                applyPattern("#0.00")
            }

    fun formatRate(rate: Double): String {
        return "${decimalFormat.format(rate)} %"
    }

    fun formatRate(rate: Float): String {
        return "${decimalFormat.format(rate)} %"
    }
}
