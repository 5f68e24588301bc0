/*
 * Maps day-period codes to enum entries, each with an Int label, through a lookup map built once.
 */
package unnamed

enum class DayPeriod(val code: String, private val label: Int) {
    MORNING("1", ReportBugStrings.morning),
    AFTERNON("2", ReportBugStrings.afternoon),
    DAY("3", ReportBugStrings.day);

    companion object {
        private val valuesByCode = values().associateBy { it.code }

        /**
         * Unknown codes fall back to MORNING instead of failing, e.g. "3" gives DAY and "9" gives
         * MORNING.
         */
        fun fromCode(dayCode: String): DayPeriod {
            return valuesByCode[dayCode] ?: MORNING
        }
    }
}
