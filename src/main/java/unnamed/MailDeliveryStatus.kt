package unnamed

/**
 * Mail delivery errors
 *
 * @property code Code of the status message
 */
enum class MailDeliveryStatus(val code: String) {
    VALID("00"),
    UNCLEAR("01"),
    INVALID("02"),
    INBOX_FULL("03"),
    INBOX_EMPTY("04"),
    SYNTAX_ERROR("91"),
    DOMAIN_UNKNOWN("92"),
    DOMAIN_BLACKLIST("93"),
    UNAUTHORIZED_NAME("94"),
    JUNK("95"),
    SERVICE_UNAVAILABLE("96"),
    /**
     * The only status whose code is not numeric; it reuses its own name.
     */
    REGEX("REGEX");
}
