package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

/** Aggregation configuration's results: the first check takes the first request code (1110), the second the second (1120), each only when OK. */
class ActivityResultCodesTest {

    @Test
    fun eachCheckTakesItsOwnRequestCode() {
        assertEquals(listOf(true, false), listOf(1110, 1120).map { ActivityResultCodes.isFirstActivityResult(it, -1) })
        assertEquals(listOf(false, true), listOf(1110, 1120).map { ActivityResultCodes.isSecondActivityResult(it, -1) })
        assertEquals(false, ActivityResultCodes.isSecondActivityResult(1120, 0))
    }
}
