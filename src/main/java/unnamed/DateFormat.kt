package unnamed

/**
 * Each entry pairs a display pattern with a single-digit code.
 */
enum class DateFormat(override val value: String, override val code: String) : CodedValue {
    JJMMAAAA("JJ/MM/AAAA", "0"),
    AAAAMMJJ("AAAA/MM/JJ", "1")
}
