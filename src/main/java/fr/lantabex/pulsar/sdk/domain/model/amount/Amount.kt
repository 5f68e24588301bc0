package fr.lantabex.pulsar.sdk.domain.model.amount

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import java.text.DecimalFormat
import java.util.Currency
import kotlin.math.abs
import kotlin.math.sign
import unnamed.Currency2
import unnamed.isWholeNumber

/**
 * Equality and hashing compare the raw Double, so 0.1 + 0.2 and 0.3 are different amounts.
 */
data class Amount(val amount: Double = 0.0, val currency: String = Currency2.EUROS.getCode()) {

    constructor(amount: Float) : this(amount.toDouble())

    operator fun plus(other: Amount): Amount {
        // The sum always keeps this amount's currency.
        return Amount(amount + other.amount, currency)
    }

    fun isNegative(): Boolean {
        // Zero, -0.0 and NaN have a sign other than ±1.0, so they are neither negative nor
        // positive.
        return amount.sign == -1.0
    }

    fun isPositive(): Boolean {
        return amount.sign == 1.0
    }

    /**
     * Formats the amount with the given formatter, using [currency] as the currency.
     * Returns an empty string when the amount is NaN or the currency is empty.
     */
    private fun formattedWithDecimalFormat(
        decimalFormat: DecimalFormat,
        addPositiveSign: Boolean,
        addNegativeSign: Boolean
    ): String {
        return if (amount.isNaN() || currency.isEmpty()) {
            ""
        } else synchronized(decimalFormat) {
            // The formatters are shared, so the currency is set on every call, the formatter held: a DecimalFormat is not
            // thread-safe, and the synthesis formats its amounts on a background thread while a screen formats its own.
            // Currency.getInstance throws IllegalArgumentException for a code that is not ISO
            // 4217.
            if (isPositive()) {
                decimalFormat.currency = Currency.getInstance(currency)
                decimalFormat.format(amount).let { formattedAmount ->
                    if (addPositiveSign) {
                        "+$formattedAmount"
                    } else formattedAmount
                }
            } else {
                decimalFormat.currency = Currency.getInstance(currency)
                decimalFormat.format(amount).let { formattedAmount ->
                    if (!addNegativeSign && isNegative()) {
                        // Drops the first character, the minus sign, so -12.5 prints as "12,50 €".
                        // Zero takes this branch but keeps its text.
                        formattedAmount.drop(1)
                    } else formattedAmount
                }
            }
        }
    }

    /**
     * Sans cents si montant rond, sinon formatage standard.
     *
     * @return String montant correctement formatée.
     */
    fun formattedWithoutCentWhenNoDecimal(): String {
        return if (amount.isWholeNumber()) {
            formattedWithoutCentsAndWithThousandsSpace()
        } else {
            formatted()
        }
    }

    /**
     * Format a double amount with its currency symbol and a 2-digit fractional part.
     * [inverse] formats the opposite amount; [withArrows] writes the sign as an arrow (up for a
     * positive amount, down for a negative one) in place of + or -.
     * @return String representation of formatted amount.
     */
    fun formatted(addPositiveSign: Boolean = false, addNegativeSign: Boolean = true, inverse: Boolean = false, withArrows: Boolean = false): String {
        if (inverse) return Amount(-amount, currency).formatted(addPositiveSign, addNegativeSign, withArrows = withArrows)
        if (withArrows) return arrowFor() + formatted(addNegativeSign = false)
        return formattedWithDecimalFormat(
            AmountFormatter.formatterAmount,
            addPositiveSign,
            addNegativeSign
        )
    }

    private fun arrowFor(): String = when {
        isPositive() -> "\u2191 "
        isNegative() -> "\u2193 "
        else -> ""
    }

    fun formattedIfNotZeroOrNull(addPositiveSign: Boolean = false): String? {
        // -0.0 also compares equal to 0.0 and yields null.
        return if (amount != 0.0) {
            formatted(addPositiveSign)
        } else null
    }

    /**
     *  Format a double amount with international currency format and a 6-digit fractional part.
     */
    fun formattedWithExtraPrecisionInternationalCurrencyFormat(addPositiveSign: Boolean = false, addNegativeSign: Boolean = true): String {
        return formattedWithDecimalFormat(
            AmountFormatter.formatterExtraPrecisionInternationalAmount,
            addPositiveSign,
            addNegativeSign
        )
    }

    /**
     * Format a double amount with international currency format and a 2-digits fractional part.
     */
    fun formattedWithInternationalCurrencyFormat(addPositiveSign: Boolean = false, addNegativeSign: Boolean = true): String {
        return formattedWithDecimalFormat(
            AmountFormatter.formatterInternationalAmount,
            addPositiveSign,
            addNegativeSign
        )
    }

    /**
     * Format the absolute whole part of the amount followed by the currency symbol.
     * Samples:
     *  - 100.45 ==> "100 €"
     *  - 100.99 ==> "100 €"
     */
    fun formattedWithoutCents(): String {
        // toInt truncates toward zero and abs drops the sign, so -5.7 gives "5 €". NaN gives 0.
        return "${abs(amount.toInt())} ${Currency2.CurrencyLookup.symbolFor(currency)}"
    }

    /**
     * Format a double amount as "100 €", where the whole part of the amount is formatted with thousands spaces
     *  Samples:
     *  - 1_234_567.456 ==> "1 234 567 €"
     */
    fun formattedWithoutCentsAndWithThousandsSpace(): String {
        // The formatter is shared: its currency is set from this amount's on every call, under its lock.
        return synchronized(AmountFormatter.formatterAmountWithoutCentsAndWithThousandsSpace) {
            AmountFormatter.formatterAmountWithoutCentsAndWithThousandsSpace.currency = Currency.getInstance(currency)
            AmountFormatter.formatterAmountWithoutCentsAndWithThousandsSpace.format(amount)
        }
    }

    /**
     * Format a double amount with two digits after the comma, without currency.
     */
    fun formattedWithoutCurrency(): String {
        return synchronized(AmountFormatter.formatterDecimal) {
            AmountFormatter.formatterDecimal.format(amount)
        }
    }

    companion object {

        fun fromDto(dto: AmountBapi?): Amount {
            // A null dto or a null value gives 0.0 in euros.
            val doubleValue = dto?.value ?: 0.0
            val currencyCode = dto?.currencyCode ?: Currency2.EUROS.getCode()
            return Amount(doubleValue, currencyCode)
        }

        fun fromStringOrNull(value: String?, currencyCode: String? = null): Amount? {
            // "1 234,56" becomes 1234.56. Text that is not numeric, including an empty string,
            // throws NumberFormatException; only null gives null.
            return fromDoubleOrNull(value?.replace(',', '.')?.filterNot { it.isWhitespace() }?.toDouble(), currencyCode)
        }

        fun fromString(value: String?, currencyCode: String? = null, defaultAmount: Double): Amount {
            // The default applies only to a null value, not to malformed text.
            return fromStringOrNull(value, currencyCode) ?: Amount(defaultAmount, currencyCode ?: Currency2.EUROS.getCode())
        }

        fun fromDouble(value: Double?, currencyCode: String? = null): Amount {
            return fromDoubleOrNull(value, currencyCode) ?: Amount()
        }

        fun fromDoubleOrNull(value: Double?, currencyCode: String? = null): Amount? {
            return value.takeUnless { it == null }?.run {
                Amount(this, currencyCode ?: Currency2.EUROS.getCode())
            }
        }

        fun fromDtoOrNull(dto: AmountBapi?): Amount? {
            // A dto with a null value gives null, not a zero amount.
            return dto.takeIf { it?.value != null }?.let {
                Amount.fromDto(it)
            }
        }
    }
}
