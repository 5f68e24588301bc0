package unnamed

/**
 * The card reader mode an EMV challenge asks for, as the authentication server names it in the
 * factor's "mode" field.
 */
enum class EmvMode {
    IDENTIFY,
    RESPOND,
    SIGN,
    UNKNOWN;

    companion object {
        /**
         * A missing or unknown mode reads as UNKNOWN.
         */
        fun fromMode(mode: String?): EmvMode =
            values().firstOrNull { it.name.equals(mode, ignoreCase = true) } ?: UNKNOWN
    }
}
