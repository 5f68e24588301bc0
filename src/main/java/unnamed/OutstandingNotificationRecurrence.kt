/*
 * Maps recurrence codes to a label resource and a tag string; a null or unknown code resolves to
 * ONCE.
 */
package unnamed

enum class OutstandingNotificationRecurrence(val code: String, val label: Int, val tagValue: String  ) {
    ONCE("1", ThresholdLabels.recurrenceOnce, "une seule fois"),
    ALWAYS("2", ThresholdLabels.recurrenceAlways, "recurrente");

    companion object {
        fun fromCode(code: String?): OutstandingNotificationRecurrence {
            // Null never equals a code, so it falls through to ONCE.
            return values().firstOrNull { it.code == code } ?: ONCE
        }
        fun getValues(): List<OutstandingNotificationRecurrence> {
            // Returns a new list of all constants in declaration order on each call.
            return values().toList()
        }
    }
}
