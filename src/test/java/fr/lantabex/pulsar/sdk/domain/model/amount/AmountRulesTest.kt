package fr.lantabex.pulsar.sdk.domain.model.amount

import fr.lantabex.pulsar.comm.bapi.model.AmountBapi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The amount every screen shows: signs, cents, currency, and the text and back-end values it is read from. */
class AmountRulesTest {
    /** French grouping is a no-break space (narrow or not, by JDK); the rule under test is where spaces go, not which. */
    private fun String.plain() = replace('\u202f', ' ').replace('\u00a0', ' ')

    @Test
    fun signsCentsAndCurrencyFollowTheAskedForm() {
        assertEquals("1 234,50 €", Amount(1234.5).formatted().plain())
        assertEquals("+12,50 €", Amount(12.5).formatted(addPositiveSign = true).plain())
        assertEquals("-12,50 €", Amount(-12.5).formatted(addPositiveSign = true).plain())
        assertEquals("12,50 €", Amount(-12.5).formatted(addNegativeSign = false).plain())
        assertEquals("0,00 €", Amount(0.0).formatted(addNegativeSign = false).plain())
        assertEquals("12,50 USD", Amount(12.5, "USD").formattedWithInternationalCurrencyFormat().plain())
        assertEquals("", Amount(Double.NaN).formatted())
        assertEquals("", Amount(5.0, "").formatted())
        assertNull(Amount(0.0).formattedIfNotZeroOrNull())
        assertEquals("1 200 €", Amount(1200.0).formattedWithoutCentWhenNoDecimal().plain())
        assertEquals("12,50 €", Amount(12.5).formattedWithoutCentWhenNoDecimal().plain())
        assertEquals("5 €", Amount(-5.7).formattedWithoutCents())
        assertEquals("1234,50", Amount(1234.5).formattedWithoutCurrency())
    }

    @Test
    fun aWholeAmountWithoutCentsKeepsItsCurrency() {
        assertEquals("1 200 \$US", Amount(1200.0, "USD").formattedWithoutCentWhenNoDecimal().plain())
    }

    @Test
    fun amountsReadFromTextAndBackEndKeepValueCurrencyAndDefaults() {
        assertEquals(Amount(1234.56, "EUR"), Amount.fromStringOrNull("1 234,56"))
        assertEquals(Amount(7.0, "CHF"), Amount.fromStringOrNull("7", "CHF"))
        assertNull(Amount.fromStringOrNull(null))
        assertEquals(Amount(3.0, "EUR"), Amount.fromString(null, defaultAmount = 3.0))
        assertEquals(Amount(0.0, "EUR"), Amount.fromDto(null))
        assertEquals(Amount(9.9, "GBP"), Amount.fromDto(AmountBapi(9.9, "GBP")))
        assertNull(Amount.fromDtoOrNull(AmountBapi(null, "GBP")))
    }
}
