/*
 * Lists password reset phases, each tied to a phase string.
 */
package unnamed

public enum class PasswordResetPhase(
    public val phase : String
) {
    DEFAULT(""),
    FORGOT_PASSWORD_WITH_SECURPASS("resetpassword")
}
