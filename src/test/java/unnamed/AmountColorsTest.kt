package unnamed

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import org.junit.Assert.assertEquals
import org.junit.Test

/** Account amounts: the sign picks the colour and the plus sign, unless the screen fixes the colour or drops the sign. */
class AmountColorsTest {

    @Test
    fun signPicksColourAndPlusSign() {
        val credit = ColoredAmount(Amount(12.5))
        assertEquals(PureSequence("+12,50 €"), credit.value)
        assertEquals(ThemeAttrs.positiveAmountColor, credit.colorAttr)
        val debit = ColoredAmount(Amount(-3.0))
        assertEquals(PureSequence("-3,00 €"), debit.value)
        assertEquals(ThemeAttrs.negativeAmountColor, debit.colorAttr)
        assertEquals(android.R.attr.textColorPrimary, ColoredAmount(Amount(0.0)).colorAttr)

        assertEquals(android.R.attr.textColorPrimary, ColoredAmount(Amount(12.5), isColored = false).colorAttr)
        assertEquals(PureSequence("12,50 €"), ColoredAmount(Amount(12.5), addPositiveSignIfValueIsPositive = false).value)
        assertEquals(2, ColoredAmount(Amount(-1.0), 1, 2, 3).colorAttr)
        assertEquals(PureSequence("+4,00 €"), ColoredAmount(Amount(4.0), 1, 2, 3).value)
        assertEquals(3, ColoredAmount(0.0, 1, 2, 3).colorAttr)
    }
}
