/*
 * Channel status enum keyed by string codes.
 */
package unnamed

enum class ChannelStatus(val code: String) {
    PENDING_ACTIVATION("1"),
    ACTIVE("2"),
    PENDING_CLOSURE("3"),
    RECENTLY_CLOSED("4"),
    SUSPENDED("5"),
    UNKNOWN("");

    companion object {
        /**
         * A null or unmatched code falls back to UNKNOWN, so "7" gives UNKNOWN.
         */
        fun fromCode(code: String?): ChannelStatus {
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
