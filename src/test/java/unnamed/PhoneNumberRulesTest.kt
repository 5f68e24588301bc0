package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Transfers and the OTP screens: a payee's phone number is checked as typed, shown in pairs after its prefix, and masked after its country code. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberRulesTest {

    @Test
    fun typedNumberAcceptsOnlyDigitsAndPhoneSeparators() {
        assertTrue(PhoneNumberFormatter.isValidPhone("06 12 34 56 78"))
        assertTrue(PhoneNumberFormatter.isValidPhone("+33 (6) 12-34-56-78"))
        assertFalse(PhoneNumberFormatter.isValidPhone("06.12.34.56.78"))
        assertFalse(PhoneNumberFormatter.isValidPhone("06 12 AB 56 78"))
        assertFalse(PhoneNumberFormatter.isValidPhone(""))
    }

    @Test
    fun numberIsGroupedInPairsAfterItsPrefixAndMaskedAfterItsCountryCode() {
        assertEquals("33 6 12 34 56 78", PhoneNumberFormatter.formatGrouped("33612345678"))
        assertEquals("06 12 34 56 78", PhoneNumberFormatter.formatGrouped("0612345678"))
        assertEquals("12 34", PhoneNumberFormatter.formatGrouped("1234"))
        assertEquals("+33 6XXXXXX78".replace("X", "•"), maskPhoneNumber("+336XXXXXX78", "+33"))
    }
}
