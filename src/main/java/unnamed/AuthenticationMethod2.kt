/*
 * Enumerates three authentication methods: CARD, OTP_MAIL and AGENCY.
 */
package unnamed

enum class AuthenticationMethod2 {
    CARD, OTP_MAIL, AGENCY;
}
