/*
 * Maps server status strings to statuses. Null or unrecognized values, such as "7", fall back to
 * UNKNOWN.
 */
package unnamed

enum class SecurPassStatus(val serverValue: String) {
    ACTIVE("0"),
    ON_VALIDATION("1"),
    BLOCKED_STATUS("2"),
    UNKNOWN("-1");

    companion object {
        fun fromServerValue(value: String?): SecurPassStatus {
            return values().firstOrNull { it.serverValue == value } ?: UNKNOWN
        }
    }
}
