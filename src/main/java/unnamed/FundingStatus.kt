package unnamed

/**
 * State of a third-party financing allocation, read from the status code the back end sends.
 * An absent or unknown code gives UNKNOWN, which shows no funding row.
 */
enum class FundingStatus {
    UNKNOWN,
    UNACTIVATED,
    ACTIVATING,
    ACTIVATED;

    companion object {
        fun fromCode(code: String?): FundingStatus = values().firstOrNull { it.name == code } ?: UNKNOWN
    }
}
