package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The IBAN of a new payee: its check digits, country pattern and allowed countries decide, letters misread by the scan are put back to digits, the text is grouped by four. */
class PayeeIbanTest {
    private val iban = IbanFormatter()

    @Test
    fun ibanIsCheckedCorrectedAndGrouped() {
        assertTrue(iban.isValidIban("FR7630006000011234567890189"))
        assertTrue(iban.isValidIban("FR76 3000 6000 0112 3456 7890 189"))
        assertFalse(iban.isValidIban("FR7630006000011234567890188"))
        assertFalse(iban.isValidIban("FR763000600001123456789018"))
        assertFalse(iban.isValidIban("FR7630006000011234567890189", listOf("DE", "BE")))

        assertEquals("FR7630006000011234567890189", iban.correctLetterErrors("FR763OOO6OOOO11234567890189"))
        assertNull(iban.correctLetterErrors("FR7630006000011234567890188"))

        assertEquals("FR76 3000 6000 0112 3456 7890 189", iban.format("FR7630006000011234567890189"))
    }
}
