/*
 * Maps server status strings to enrollment states; fromServerValue returns UNKNOWN for null, "-1"
 * or unmatched input such as "7".
 */
package unnamed

enum class EnrollmentStatus(val serverValue: String) {
    NOT_ENROLLED("1"),
    ENROLLED("0"),
    TEMPORARY_LOCKED_STATUS("2"),
    BLOCKED_BY_AGENCY_STATUS("3"),
    UNKNOWN("-1");

    companion object {
        fun fromServerValue(value: String?) =
            values().firstOrNull { it.serverValue == value } ?: UNKNOWN
    }


}
