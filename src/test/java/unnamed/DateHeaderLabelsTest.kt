package unnamed

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The date headers of account histories look back (today, yesterday, the day before, then the month) and those of coming debits look forward (year only when it differs). */
class DateHeaderLabelsTest {
    private val day = LocalDate.of(2024, 3, 15)
    private val clock = object : DateManager() { override fun today(): LocalDate = day }
    private fun res(id: Int): Message = StringResources.fromResource(id)

    @Test
    fun pastDatesAreNamedForTwoDaysThenByMonth() {
        assertEquals(res(StringResources.dateToday), resolveDateLabel(clock, day))
        assertEquals(res(StringResources.dateYesterday), resolveDateLabel(clock, day.minusDays(1)))
        assertEquals(res(StringResources.dateDayBeforeYesterday), resolveDateLabel(clock, day.minusDays(2)))
        assertEquals(PureSequence("Mars"), resolveDateLabel(clock, day.minusDays(3)))
        assertEquals(PureSequence("Décembre"), resolveDateLabel(clock, LocalDate.of(2023, 12, 24)))
    }

    @Test
    fun comingDatesAreNamedForTwoDaysThenByMonthWithYearWhenAnother() {
        assertEquals(res(StringResources.dateTomorrow), resolveStatusLabel(clock, day.plusDays(1)))
        assertEquals(res(StringResources.dateDayAfterTomorrow), resolveStatusLabel(clock, day.plusDays(2)))
        assertEquals(PureSequence("Mai"), resolveStatusLabel(clock, LocalDate.of(2024, 5, 2)))
        assertEquals(PureSequence("Janvier 2025"), resolveStatusLabel(clock, LocalDate.of(2025, 1, 10)))
    }
}
