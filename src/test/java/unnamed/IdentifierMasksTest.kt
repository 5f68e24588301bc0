package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

/** A saved user's identifier is shown masked by its length, and the card number the user completes is filled and spaced. */
class IdentifierMasksTest {

    @Test
    fun identifierKeepsMoreEdgesAsItGrowsAndNeverShowsTheMiddle() {
        assertEquals("AB", maskId("AB"))
        assertEquals("A•••D", maskId("ABCD"))
        assertEquals("AB•••FG", maskId("ABCDEFG"))
        assertEquals("", maskId(null))
        assertArrayEquals(arrayOf("", ""), splitMaskedId("A"))
        assertArrayEquals(arrayOf("A", "C"), splitMaskedId("ABC"))
        assertArrayEquals(arrayOf("AB", "EF"), splitMaskedId("ABCDEF"))
        assertArrayEquals(arrayOf("", ""), splitMaskedId(null))
    }

    @Test
    fun cardNumberIsFilledInOrderThenSpacedByFour() {
        assertEquals("4974011234561234", applyUserEntries("497401______1234", "123456"))
        val card = CardVerification("H", "12/27", "4974011234561234", null, "v", "C")
        assertEquals("4974 0112 3456 1234", card.spaceAccountNumber().primaryAccountNumberMask)
    }
}
