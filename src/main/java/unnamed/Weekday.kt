/*
 * Maps weekdays between the string codes "1" to "7", java.time DayOfWeek values and string
 * resources, and builds a week order that starts from any given day.
 */
package unnamed

import java.time.DayOfWeek
import java.time.LocalDate

enum class Weekday(val code: String, val label: Int) {
    MONDAY("1", R.string.monday),
    TUESDAY("2", R.string.tuesday),
    WEDNESDAY("3", R.string.wednesday),
    THURSDAY("4", R.string.thursday),
    FRIDAY("5", R.string.friday),
    SATURDAY("6", R.string.saturday),
    SUNDAY("7", R.string.sunday);

    companion object WeekdayFactory {
        private val byCode: Map<String, Weekday> = values().associateBy { it.code }

        fun fromCode(dayCode: String): Weekday {
            // Any code that is not in byCode falls back to MONDAY instead of failing.
            return byCode[dayCode] ?: MONDAY
        }

        fun fromDate(localDate: LocalDate): Weekday {
            return when (localDate.dayOfWeek) {
                DayOfWeek.MONDAY -> MONDAY
                DayOfWeek.TUESDAY -> TUESDAY
                DayOfWeek.WEDNESDAY -> WEDNESDAY
                DayOfWeek.THURSDAY -> THURSDAY
                DayOfWeek.FRIDAY -> FRIDAY
                DayOfWeek.SATURDAY -> SATURDAY
                DayOfWeek.SUNDAY -> SUNDAY
                else -> MONDAY
            }
        }

        /**
         * This relies on the codes being consecutive from 1 to the number of days. Example: FRIDAY
         * (code 5) gives codes 5, 6, 7 and then 1 to 4, so FRIDAY through SUNDAY followed by
         * MONDAY through THURSDAY.
         */
        fun getDaysStartingFrom(currentDay: Weekday): List<Weekday> {
            val fromIndex = currentDay.code.toInt()
            val result = mutableListOf<Weekday>()

            for (index in fromIndex..byCode.size) {
                result.add(fromCode(index.toString()))
            }

            for (i in 1 until fromIndex) {
                result.add(fromCode(i.toString()))
            }

            return result
        }
    }
}
