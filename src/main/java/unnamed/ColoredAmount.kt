/*
 * Pairs a display message with a theme colour attribute, choosing the colour from an amount's sign
 * unless one is given. Every secondary constructor funnels into the primary one, formatting an
 * Amount to text first. coloredValue and resolveColor turn the stored attribute into a coloured
 * span or a concrete colour when displayed.
 */
package unnamed

import android.content.Context
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.ui.utils.colorSpan

data class ColoredAmount(
    val value: Message,
    val colorAttr: Int
) {

    companion object {
        fun colorForAmount(
            amount: Double,
            positiveColorAttr: Int = ThemeAttrs.positiveAmountColor,
            negativeColorAttr: Int = ThemeAttrs.negativeAmountColor,
            zeroColorAttr: Int = android.R.attr.textColorPrimary
        ): Int {
            // Zero falls to zeroColorAttr, and so does NaN, since it fails both comparisons; for
            // example, -3.5 picks negativeColorAttr.
            return when {
                amount > 0.0 -> positiveColorAttr
                amount < 0.0 -> negativeColorAttr
                else -> zeroColorAttr
            }
        }
    }

    constructor(text: String, colorAttr: Int = android.R.attr.textColorPrimary) :
            this(StringResources.fromString(text), colorAttr)

    /**
     * A null colorAttr means the colour is derived from the sign of amount.amount through
     * colorForAmount.
     */
    constructor(
        amount: Amount = Amount(),
        colorAttr: Int? = null,
        addPositiveSignIfValueIsPositive: Boolean = true
    ) : this(
        StringResources.fromString(amount.formatted(addPositiveSignIfValueIsPositive)),
        colorAttr ?: colorForAmount(amount.amount)
    )

    /** Coloured by its sign when isColored, else in the primary text colour. */
    constructor(amount: Amount, isColored: Boolean) :
            this(amount, if (isColored) null else android.R.attr.textColorPrimary)

    /**
     * Passes true to formatted, unlike the defaulted constructor above, where the sign flag can be
     * turned off.
     */
    constructor(
        amount: Amount,
        positiveColorAttr: Int,
        negativeColorAttr: Int,
        zeroColorAttr: Int
    ) : this(
        StringResources.fromString(amount.formatted(true)),
        colorForAmount(amount.amount, positiveColorAttr, negativeColorAttr, zeroColorAttr)
    )

    constructor(
        amount: Double,
        positiveColorAttr: Int,
        negativeColorAttr: Int,
        zeroColorAttr: Int
    ) : this(Amount(amount), positiveColorAttr, negativeColorAttr, zeroColorAttr)

    val coloredValue: Message
        get() = colorSpan(colorAttr, value)

    fun resolveColor(context: Context): Int = context.getColorFromAttr(colorAttr)
}
