/*
 * Authentication methods keyed by a string code; fromCode ignores case and returns null when no
 * code matches.
 */
package unnamed

enum class AuthMethod2(val code: String) {
    CARD("0"),
    OTP_MAIL("1");

    companion object {
        fun fromCode(code: String): AuthMethod2? = values().find { it.code.equals(code, true) }
    }
}
