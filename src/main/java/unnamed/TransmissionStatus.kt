package unnamed

/**
 * Enumerate all the possible transmission statuses.
 * @property code The status code.
 */
internal enum class TransmissionStatus(val code: String) {

    TRANSMITTED("T"),

    NOT_TRANSMISTTED("NT"),

    /**
     * Status for an unknown code.
     */
    UNKNOWN("");

    /**
     * Matching is exact; an unmatched or empty code yields UNKNOWN.
     */
    companion object {

        /**
         * Returns the status matching [code], or [UNKNOWN] when none matches.
         */
        fun fromCode(code: String) = TransmissionStatus.values().find { it.code == code } ?: UNKNOWN
    }

}
