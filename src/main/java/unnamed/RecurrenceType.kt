/*
 * Recurrence kinds keyed by code; fromCode turns a null or unknown code into NEVER.
 */
package unnamed

enum class RecurrenceType(val code: String) {
    NEVER("never"),
    ONCE("once"),
    PERIODIC("periodic");

    companion object {
        fun fromCode(code: String?): RecurrenceType {
            return RecurrenceType.values().find { it.code == code } ?: NEVER
        }
    }
}
