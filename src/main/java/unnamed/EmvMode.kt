package unnamed

/**
 * The card reader mode an EMV challenge asks for, as the authentication server names it in the
 * factor's "mode" field: a code read from the reader, or a response to the transaction's
 * challenge.
 */
enum class EmvMode {
    CODE,
    RESPONSE_CHALLENGE,
    UNKNOWN;

    companion object {
        /**
         * A missing or unknown mode reads as UNKNOWN.
         */
        fun fromMode(mode: String?): EmvMode =
            values().firstOrNull { it.name.equals(mode, ignoreCase = true) } ?: UNKNOWN
    }
}
