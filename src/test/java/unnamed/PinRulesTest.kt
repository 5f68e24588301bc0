package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** The SecurPass PIN rules: repeated digits, runs up or down, and an empty PIN are refused. */
class PinRulesTest {
    private val validator = PinValidator()

    @Test
    fun repetitionIsCountedForEveryDigitNotOnlyTheFirst() {
        assertEquals(PinValidationResult.REPETITION, validator.validate("290909"))
        assertEquals(PinValidationResult.VALID, validator.validate("290915"))
    }

    @Test
    fun runsLongerThanTwoAreRefusedInBothDirections() {
        assertEquals(PinValidationResult.ASCENDING_NUMBERS, validator.validate("501239"))
        assertEquals(PinValidationResult.DESCENDING_NUMBERS, validator.validate("598760"))
        assertEquals(PinValidationResult.VALID, validator.validate("124578"))
    }

    @Test
    fun emptyOrMissingPinIsAnError() {
        assertEquals(PinValidationResult.UNKNOWN_ERROR, validator.validate(""))
        assertEquals(PinValidationResult.UNKNOWN_ERROR, validator.validate(null))
    }
}
