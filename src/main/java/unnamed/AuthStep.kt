package unnamed

import fr.lantabex.pulsar.sdk.domain.model.ServiceType

/**
 * Represents all authentication steps
 */
sealed class AuthStep {

	/**
	 * Object steps print as their simple class name, such as "Idle". Data subclasses still
	 * generate their own toString with field values, because this override is not final.
	 */
	override fun toString(): String = javaClass.simpleName

	/**
	 * Object steps compare by identity, so Idle, Complete and Finished are distinct states. A when
	 * over AuthStep must list every subclass or use else.
	 */
	object Idle : AuthStep()

	/**
	 * To call when the biometry is being restored
	 */
	data class BiometryReset(val passwordState: InputPassword) : AuthStep()

	/**
	 * Identification step
	 */
	data class InputUser(
		val userId: String? = null
	) : AuthStep()

    object Complete : AuthStep()
	/**
	 * Displays [types] to user
	 */
	data class ClientTypeSelection(val types: List<ServiceType>) : AuthStep()

	/**
	 * [isTemporary] determines if the authentication is for a one time connection or not
	 */
	data class Connected(
		val isTemporary: Boolean = false,
	) : AuthStep()

	/**
	 * connectionType holds the step being connected and may be null.
	 */
	data class Connecting(val connectionType: AuthStep?) : AuthStep()

	object Disconnected : AuthStep()

	/**
	 * An error occured during authentication
	 */
	data class Error(
		val error: Throwable,
		val recoverable: Boolean,
		val failedStep: AuthStep?
	) : AuthStep()

	object Finished : AuthStep()

	data class InputEmv(
		val fallback: Boolean,
		val mode: EmvMode,
		val challenge: String?
	) : AuthStep()

	/**
	 * Inputting an OTP by email
	 */
	data class InputOtpEmail(
		val emailAddress: String?,
		val minSize: Int,
		val maxSize: Int,
		val fallback: Boolean
	) : AuthStep()

	/**
	 * Inputting an OTP by sms
	 */
	data class InputOtpSms(
		val safePhoneNumber: String,
		val minSize: Int,
		val maxSize: Int,
		val fallback: Boolean
	) : AuthStep()

	/**
	 * Inputting a password, and keys can be provided for secure password component
	 */
	data class InputPassword(
		val keys: List<String>?,
		val shouldUseBiometry: Boolean = false,
		val fallback: Boolean,
		val shouldMemorizeLogin: Boolean = false,
		val isTemporary: Boolean = false
	) : AuthStep()

	data class InputSecurPass(
		val transactionId: String,
		val fallbackAvailable: Boolean
	) : AuthStep()

	object Loading : AuthStep()

	/**
	 * The user have to choose a new password. [keys] can be provided for the password input screen
	 */
	data class NewPassword(val keys: List<String>?) : AuthStep()

	object Pending : AuthStep()

	object Processing : AuthStep()

	object Retrying : AuthStep()

	object Sending : AuthStep()

	object Verifying : AuthStep()

	object Waiting : AuthStep()

	object Cancelled : AuthStep()

	object Expired : AuthStep()

	/**
	 * SecurPass confirmation submitted; [useForgotPassword] tells the forgotten-password path
	 */
	data class SecurPassSet(val useForgotPassword: Boolean) : AuthStep()

	/**
	 * Authentication using TPP has been successful
	 */
	data class TppSuccess(val redirect: String) : AuthStep()

	object Skipped : AuthStep()

	/**
	 * SecurPass was removed from this device and must be enrolled again.
	 */
	object Dismissed : AuthStep()

	/**
	 * The authentication is ready to go on with the next factor.
	 */
	object Ready : AuthStep()

	/**
	 * The e-mail OTP is being checked.
	 */
	object ValidatingEmail : AuthStep()

	/**
	 * Waiting for SecurPass confirmation
	 */
	data class WaitSecurPass(
		val friendlyName: String,
		val fallbackAvailable: Boolean
	) : AuthStep()

	/**
	 * message holds an Int, not a String.
	 */
	data class Warning(val message: Int) : AuthStep()

	/** The user's bank must be chosen before the identifier. */
	object BankSelection : AuthStep()

	/** A maintenance message is shown before the login goes on. */
	object MaintenanceNotice : AuthStep()

	/** The user's region is under maintenance: the login waits on that screen. */
	object RegionalMaintenance : AuthStep()

	/** The secondary identifier is asked for. */
	object SecondaryIdentifierInput : AuthStep()

	/** An EMV code has been sent; an error in this state is an invalid code. */
	object EmvCodeSubmitted : AuthStep()

	/** A professional user is sent to the professional application. */
	object ProfessionalRedirection : AuthStep()

	/** A private user is sent to the private application. */
	object PrivateRedirection : AuthStep()
}
