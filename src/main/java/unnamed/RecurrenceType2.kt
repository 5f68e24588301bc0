package unnamed

enum class RecurrenceType2(val code: String, val label: Int, val tagValue: String  ) {
    ONCE("1", ThresholdLabels.recurrenceOnce, "une seule fois"),
    ALWAYS("2", ThresholdLabels.recurrenceAlways, "recurrente");

    companion object {
        /**
         * Null or unrecognised codes fall back to ONCE, so callers always get a value.
         */
        fun fromCode(code: String?): RecurrenceType2 {
            return values().firstOrNull { it.code == code } ?: ONCE
        }
        fun getValues(): List<RecurrenceType2> {
            return values().toList()
        }
    }
}
