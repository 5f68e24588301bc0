package unnamed

import android.app.Application
import android.os.Parcel
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The date pickers of history filters, statement downloads and new mandates: UTC day bounds, inclusive limits kept across a parcel, month ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerRulesTest {
    private val from = LocalDate.of(2024, 2, 1)
    private val to = LocalDate.of(2024, 2, 29)

    private fun <T> parcelled(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun pickerDaysMapToUtcMidnightAndBack() {
        assertEquals(86_400_000L, LocalDate.of(1970, 1, 2).toEpochMillis())
        assertEquals(to, to.toEpochMillis().fromEpochMillis())
        assertEquals(to, (to.toEpochMillis() + 86_399_999L).fromEpochMillis())
        assertEquals(to, from.lastDayOfMonth())
        assertEquals(LocalDate.of(2024, 12, 31), from.lastDayOfYear())
    }

    @Test
    fun rangeAndMaximumAreInclusiveAndSurviveAParcel() {
        val range = parcelled({ DateRangeValidator2(from.toEpochMillis(), to.toEpochMillis()).writeToParcel(it, 0) }) {
            DateRangeValidator2.createFromParcel(it)
        }
        assertTrue(range.isValid(from.toEpochMillis()))
        assertTrue(range.isValid(to.toEpochMillis()))
        assertFalse(range.isValid(from.minusDays(1).toEpochMillis()))
        assertFalse(range.isValid(to.plusDays(1).toEpochMillis()))

        val max = parcelled({ MaxDateValidator(to.toEpochMillis()).writeToParcel(it, 0) }) {
            MaxDateValidator.CREATOR.createFromParcel(it)
        }
        assertTrue(max.isValid(to.toEpochMillis()))
        assertFalse(max.isValid(to.plusDays(1).toEpochMillis()))
    }

    @Test
    fun recentEventsAreCountedInsideEachWindowOnly() {
        val now = LocalDateTime.now()
        val dates = listOf(now.minusHours(1), now.minusHours(30), now.minusDays(10), now.minusDays(40), now.plusHours(1))
        assertEquals(1, dates.countWithinLast24Hours())
        assertEquals(2, dates.countWithinLastWeek())
        assertEquals(3, dates.countWithinLastMonth())
    }
}
