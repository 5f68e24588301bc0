package fr.lantabex.pulsar.sdk.domain.model.amount

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

/**
 * These formatter instances are shared by every Amount.
 */
object AmountFormatter {

    /**
     * Format a double with two decimals, French locale.
     */
    val formatterDecimal: DecimalFormat =
        (NumberFormat.getNumberInstance(Locale.FRANCE) as DecimalFormat).apply {
            // Two decimals with a comma and no grouping: 1234.5 gives "1234,50".
            applyPattern("0.00")
        }

    /**
     * Format a double amount with its currency symbol and a 2-digit fractional part.
     */
    val formatterAmount = createAmountFormatter("###,###.## ¤", 2)

    /**
     * Format a double amount with thousands separators, no fractional part and the currency symbol.
     */
    val formatterAmountWithoutCentsAndWithThousandsSpace = createAmountFormatter("###,### ¤", 0, 0)

    /**
     * Format a double amount with international currency format and a 2-digit fractional part.
     */
    val formatterInternationalAmount = createAmountFormatter("###,###.## ¤¤", 2)

    /**
     * Format a double amount with international currency format and a 6-digit fractional part.
     */
    val formatterExtraPrecisionInternationalAmount = createAmountFormatter("###,###.###### ¤¤", 6)

    private fun createAmountFormatter(
        formatPattern: String,
        maximumFractionDigits: Int,
        minimumFractionDigits: Int = 2
    ): DecimalFormat {
        return DecimalFormat(
            formatPattern,
            DecimalFormatSymbols(Locale.FRANCE)
        ).apply {
            // These setters override the digits in the pattern. A minimum above the maximum raises
            // the maximum.
            this.maximumFractionDigits = maximumFractionDigits
            this.minimumFractionDigits = minimumFractionDigits
        }
    }
}
