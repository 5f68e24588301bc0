package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** An action's code goes to the bank as the partner operation: the context's business act is its first three characters. */
class NotificationActionCodeTest {
    @Test
    fun eachCodeStartsWithItsPartnerOperation() {
        NotificationActionCode.values().forEach { assertEquals(it.code, it.name, PartnerOperation.fromCode(it.code.substring(0, 3))?.name) }
    }
}
