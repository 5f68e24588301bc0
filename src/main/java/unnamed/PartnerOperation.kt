package unnamed

/**
 * The partner operations, by the three-character code that starts each NotificationActionCode.
 */
enum class PartnerOperation(val code: String) {
    SUBSCRIBE("C00"),
    UPDATE("C01"),
    DELETE("C03"),
    OPEN("C07"),
    SERVICE("C09");

    companion object {
        /** Null when no operation has this code. */
        fun fromCode(code: String): PartnerOperation? = values().firstOrNull { it.code == code }
    }
}
