package unnamed

import fr.lantabex.pulsar.sdk.domain.model.LoginMethod
import fr.lantabex.pulsar.sdk.domain.model.ServiceType

sealed class AuthenticationState {

    /**
     * Objects print their simple class name. Data subclasses still generate their own toString
     * with fields, because this one is not final. FailureState is not a data class, so it prints
     * only its name.
     */
    override fun toString(): String {
        return javaClass.simpleName
    }

    object Initial : AuthenticationState()

    object Skipped : AuthenticationState()

    object Started : AuthenticationState()

    /**
     * userId defaults to null, so Login() carries no prefilled user.
     */
    data class Login(val userId: String? = null) : AuthenticationState()

    data class Password(
        val keys: List<String>?,
        val change: Boolean,
        val biometry: Boolean = false,
        val fallback: Boolean,
        val shouldMemorizeLogin: Boolean = false,
        val isTemporary: Boolean = false
    ) : AuthenticationState()

    object Pending : AuthenticationState()

    object Ready : AuthenticationState()

    object Abort : AuthenticationState()

    data class Warning(val message: Int) : AuthenticationState()

    object Aborted : AuthenticationState()

    object Unknown : AuthenticationState()

    object Cancelled : AuthenticationState()

    object Verifying : AuthenticationState()

    /**
     * The password step is done and biometric login follows; Success comes after it.
     */
    object Completed : AuthenticationState()

    /**
     * SecurPass was removed from this device, so it must be enrolled again.
     */
    object Dismissed : AuthenticationState()

    data class Tpp(val redirect: String, val loginMethod: LoginMethod) : AuthenticationState()

    /**
     * Email and Sms carry the accepted OTP length range as otpSizeMin to otpSizeMax.
     */
    data class Email(
        val emailAddress: String?,
        val otpSizeMin: Int,
        val otpSizeMax: Int,
        val fallback: Boolean
    ) : AuthenticationState()

    data class Sms(
        val phoneNumber: String,
        val otpSizeMin: Int,
        val otpSizeMax: Int,
        val fallback: Boolean
    ) : AuthenticationState()

    data class Emv(
        val fallback: Boolean,
        val mode: EmvMode,
        val challenge: String?
    ) : AuthenticationState()

    data class SecurPassInBand(
        val transactionId: String,
        val fallback: Boolean
    ) : AuthenticationState()

    data class SecurPassOutBand(
        val friendlyName: String,
        val fallback: Boolean
    ) : AuthenticationState()

    data class Success(
        val onboarding: Boolean,
        val loginMethod: LoginMethod,
        val changedPassword: Boolean,
        val isTemporaryPassword: Boolean = false,
        val showForgotPasswordSuccess: Boolean = false,
        /** The login was the SecurPass step of the forgotten password journey: the password reset comes next. */
        val resetPasswordWithSecurPass: Boolean = false
    ) : AuthenticationState()

    data class ClientTypeSelection(val types: List<ServiceType>) : AuthenticationState()

    /**
     * Matching FailureState covers both Error and FatalError. Each re-declares throwable so it
     * takes part in their data equality and printing.
     */
    open class FailureState(open val throwable: Throwable) : AuthenticationState()

    data class Error(
        override val throwable: Throwable,
        val loginType: LoginType?
    ) : FailureState(throwable)

    data class FatalError(override val throwable: Throwable) : FailureState(throwable)

    object BankSelection : AuthenticationState()

    /** A maintenance message or a regional maintenance. */
    object Maintenance : AuthenticationState()

    /** A private user is redirected to the private application. */
    object Redirect : AuthenticationState()

    object ProfessionalRedirection : AuthenticationState()

    object SecondaryId : AuthenticationState()

    /** The biometry has to be reset after a password change. */
    object Biometry : AuthenticationState()
}
