/*
 * Turns each authentication step change into start and stop calls for timed events sent through
 * AppLogger. Password display is timed from Skipped to InputPassword. AUTHENTICATION starts on
 * Retrying and stops only on Connected. Each OTP, SecurPass or final step first sends a stop for
 * all four verification events, whether or not they were started.
 */
package unnamed

class AuthStatePerformanceTracker(
    private val applicationPerformanceManager: AppLogger
) {

    fun onStateChanged(state: AuthStep) {
        when (state) {
            AuthStep.Skipped -> startEvent(AuthenticationStep.DISPLAY_PASSWORD)
            is AuthStep.InputPassword -> stopEvent(AuthenticationStep.DISPLAY_PASSWORD)

            AuthStep.Retrying -> {
                startEvent(AuthenticationStep.AUTHENTICATION)
                startEvent(AuthenticationStep.AUTHENTICATION_PASSWORD)
            }

            is AuthStep.InputOtpSms -> {
                // Closes the password or verification timers before timing how long the SMS code
                // input takes.
                stopAuthenticationEvents()
                startEvent(AuthenticationStep.INPUT_SMS)
            }

            // Processing ends SMS input and starts timing SMS verification, which the next
            // stopAuthenticationEvents call closes.
            AuthStep.Processing -> {
                stopEvent(AuthenticationStep.INPUT_SMS)
                startEvent(AuthenticationStep.STRONG_AUTHENTICATION_SMS)

            }

            is AuthStep.InputOtpEmail -> {
                stopAuthenticationEvents()
                startEvent(AuthenticationStep.INPUT_EMAIL)

            }

            AuthStep.Pending -> {
                stopEvent(AuthenticationStep.INPUT_EMAIL)
                startEvent(AuthenticationStep.STRONG_AUTHENTICATION_EMAIL)

            }

            is AuthStep.InputSecurPass -> {
                stopAuthenticationEvents()
                startEvent(AuthenticationStep.INPUT_SP)

            }

            is AuthStep.SecurPassSet -> {
                stopEvent(AuthenticationStep.INPUT_SP)
                startEvent(AuthenticationStep.STRONG_AUTHENTICATION_SP)

            }

            is AuthStep.Connected -> {
                // Connected is the only step that stops the overall AUTHENTICATION event opened on
                // Retrying.
                stopAuthenticationEvents()
                stopEvent(AuthenticationStep.AUTHENTICATION)
            }

            // These steps close the verification timers but leave AUTHENTICATION running.
            AuthStep.Finished,
            is AuthStep.WaitSecurPass,
            AuthStep.Expired,
            is AuthStep.NewPassword,
            is AuthStep.InputEmv -> {
                stopAuthenticationEvents()
            }

            else -> {}
        }
    }

    /**
     * A start is sent through the logger's logResponse, and a stop through logRequest.
     */
    private fun startEvent(step: AuthenticationStep) {
        applicationPerformanceManager.logResponse(step)
    }

    private fun stopEvent(step: AuthenticationStep) {
        applicationPerformanceManager.logRequest(step)
    }

    private fun stopAuthenticationEvents() {
        listOf(
            AuthenticationStep.AUTHENTICATION_PASSWORD,
            AuthenticationStep.STRONG_AUTHENTICATION_SMS,
            AuthenticationStep.STRONG_AUTHENTICATION_EMAIL,
            AuthenticationStep.STRONG_AUTHENTICATION_SP
        ).forEach(::stopEvent)
    }
}
