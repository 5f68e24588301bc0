/*
 * Runs biometric enrollment and recognition backed by an RSA signing key in the Android keystore,
 * and reports each outcome through one state stream. The constructor checks availability once and
 * loads the keystore only when the screen lock is secure and biometry is ready; otherwise keyStore
 * stays null. startEnrollment and startRecognition check availability when needed, prepare a
 * Signature from the key for the given keyring id, and return a prompt request whose callback
 * publishes a success state. Enrollment and recognition successes and user cancellations are
 * followed at once by Disabled, so subscribers see them as one-shot events.
 */
package fr.lantabex.pulsar.securpass.domain.biometric

import unnamed.isBiometricEnabled
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.StringRes
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import timber.log.Timber
import unnamed.AccountList
import unnamed.AppConfiguration
import unnamed.BiometricErrorType
import unnamed.BiometricPromptRequest
import unnamed.StringIds
import unnamed.prefixSecurPassLog
import java.security.InvalidKeyException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.PrivateKey
import java.security.Signature
import java.security.UnrecoverableKeyException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

@SuppressLint("RestrictedApi")
@Suppress("DEPRECATION")
class SecurPassBiometricManager(
    private val context: Context,
    private val biometricChecker: BiometricManager,
    private val keyguardManager: KeyguardManager?,
    private val pulsarConfiguration: AppConfiguration
) {

    /**
     * Stays null until an availability check loads it; the keystore methods use safe calls, so
     * while it is null they do nothing, or return false or null.
     */
    @TargetApi(23)
    private var keyStore: KeyStore? = null

    /**
     * Replays the latest state to new subscribers; it starts at Disabled, which is also the
     * resting state after a one-shot event.
     */
    private val stateSubject: BehaviorSubject<BiometricState> =
        BehaviorSubject.createDefault(BiometricState.Disabled)

    init {
        // The returned error is dropped here, so nothing is published at construction; only
        // keyStore gets set when the check passes.
        checkBiometricAvailability()
    }

    // ------------------------------------------------------------------------
    // Listeners


    inner class AuthenticationCallback(
        private val successCallback: (BiometricPrompt.CryptoObject) -> Unit
    ) : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(
            errorCode: Int,
            errString: CharSequence
        ) {
            // All prompts share the manager's single error-to-state mapping.
            onAuthError(errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            val cryptoObject = result.cryptoObject
            // Without a crypto object there is no signature to use, so the success is handled as a
            // failed attempt.
            if (cryptoObject != null) {
                successCallback.invoke(cryptoObject)
            } else {
                onAuthFailed()
            }
        }

        /**
         * Publishes Failed without resetting to Disabled.
         */
        override fun onAuthenticationFailed() {
            onAuthFailed()
        }
    }

    private fun onAuthError(
        errorCode: Int,
        errString: CharSequence
    ) {
        // Both lockout codes map to Lockout, user-driven cancels map to a one-shot Cancelled, and
        // everything else maps to Cancelled or Failed depending on the error text.
        when (errorCode) {
            BiometricPrompt.ERROR_LOCKOUT -> {
                Timber.i("Biometric authentication lockout")
                setState(BiometricState.Lockout)
            }
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                Timber.i("Biometric authentication lockout")
                setState(BiometricState.Lockout)
            }
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON -> {
                Timber.i("Biometric authentication cancelled".prefixSecurPassLog())
                emitAndReset(BiometricState.Cancelled)
            }
            else -> {
                Timber.e("Biometry error: $errString")
                // Error text containing IllegalBlockSizeException is reported as Cancelled and any
                // other text as Failed; neither state is reset to Disabled.
                if (errString.contains("IllegalBlockSizeException")) {
                    setState(BiometricState.Cancelled)
                } else {
                    setState(BiometricState.Failed)
                }
            }
        }
    }

    private fun onAuthFailed() {
        Timber.w("Biometric Authentication Failed".prefixSecurPassLog())
        setState(BiometricState.Failed)
    }

    // ------------------------------------------------------------------------
    // Internal methods
    // ------------------------------------------------------------------------

    private fun createPrompt(
        @StringRes titleRes: Int,
        @StringRes subtitleRes: Int,
        signature: Signature,
        onSuccess: (BiometricPrompt.CryptoObject) -> Unit
    ): BiometricPromptRequest {
        // The caller's onSuccess runs only when the prompt returns a crypto object.
        val authCallback = AuthenticationCallback(onSuccess)

        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(titleRes))
            .setSubtitle(context.getString(subtitleRes))
            .setNegativeButtonText(context.getString(StringIds.biometricPromptNegativeButton))
            .build()
        // The key requires user authentication, so this Signature can sign only after the prompt
        // succeeds with this crypto object.
        val cryptoObject = BiometricPrompt.CryptoObject(signature)

        return BiometricPromptRequest(authCallback, promptInfo, cryptoObject)
    }

    /**
     * Two emissions in a row: current subscribers get both, but a later subscriber replays only
     * Disabled.
     */
    private fun emitAndReset(state: BiometricState) {
        setState(state)
        setState(BiometricState.Disabled)
    }

    @TargetApi(23)
    private fun ensureKeyPair(keyringId: String) {
        // An existing key under this alias is reused; a new pair is generated only when the lookup
        // returns null.
        val key = keyStore?.getKey(keyringId, null)
        if (key == null) {
            @SuppressLint("DEPRECATION") val gen =
                KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA,
                    "AndroidKeyStore"
                )
            gen?.apply {
                // generateKeyPair stores the pair under the alias in AndroidKeyStore; the returned
                // pair is not kept because later steps read it back by alias.
                initialize(buildKeySpec(keyringId))
                generateKeyPair()
            }
        }
    }

    /**
     * RSA key for signing and verifying with SHA-256 and PKCS1 or PSS padding; because user
     * authentication is required, each signature needs a successful biometric prompt.
     */
    @TargetApi(23)
    private fun buildKeySpec(keyringId: String): KeyGenParameterSpec =
        KeyGenParameterSpec.Builder(
            keyringId,
            KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY
        )
            .setDigests(KeyProperties.DIGEST_SHA256)
            .setSignaturePaddings(
                KeyProperties.SIGNATURE_PADDING_RSA_PKCS1,
                KeyProperties.SIGNATURE_PADDING_RSA_PSS
            )
            .setUserAuthenticationRequired(true)
            .build()

    private fun checkBiometricAvailability(): BiometricState.Error? {
        var biometricState: BiometricState.Error? = null
        // Both conditions must hold. For example, with a secure lock but biometry turned off in
        // the configuration, control goes to the else branch with BIOMETRIC_UNAVAILABLE.
        if (keyguardManager?.isKeyguardSecure == true && isReady()) {
            try {
                // load(null) initializes the AndroidKeyStore, which takes no input stream.
                keyStore = KeyStore.getInstance("AndroidKeyStore")
                keyStore?.load(null)
            } catch (e: Exception) {
                Timber.e(e, "Error accessing Keystore")
                biometricState = BiometricState.Error(e.message ?: "Error accessing Keystore")
            }
        } else {
            // the error type tells whether biometry itself or the screen lock is missing
            var errorType: BiometricErrorType? = null
            // isReady is tested first, so when both biometry and the lock are missing the type is
            // BIOMETRIC_UNAVAILABLE; a null keyguardManager with biometry ready leaves the type
            // null.
            if (!isReady()) {
                errorType = BiometricErrorType.BIOMETRIC_UNAVAILABLE
            } else if (keyguardManager != null && !keyguardManager.isKeyguardSecure) {
                errorType = BiometricErrorType.UNSAFE_SCREENLOCK_DISABLE
            }
            biometricState = BiometricState.Error(
                message = "Keyguard not secure, user should set a screen lock".prefixSecurPassLog(),
                type = errorType
            )
        }

        // Null means the keystore is loaded and biometry is usable.
        return biometricState
    }

    /**
     * Unlike the constructor's check, this publishes the error to subscribers before returning it.
     */
    private fun checkAndPublishAvailability(): BiometricState.Error? {
        val state = checkBiometricAvailability()
        if (state != null) {
            setState(state)
        }
        return state
    }

    @TargetApi(23)
    private fun initSignature(keyringId: String): Signature? {
        return keyStore?.let {
            // The keystore is reloaded before each key read.
            it.load(null)
            try {
                // If the alias is missing, getKey returns null and the non-null cast throws; this
                // lands in the catch's generic branch.
                val key = it.getKey(keyringId, null) as PrivateKey
                val signature = Signature.getInstance("SHA256withRSA")
                signature.initSign(key)
                signature
            } catch (e: Exception) {
                when (e) {
                    is KeyPermanentlyInvalidatedException,
                    is InvalidKeyException,
                    is UnrecoverableKeyException -> {
                        // An invalidated or unusable key is deleted so that the next enrollment's
                        // ensureKeyPair generates a fresh pair.
                        Timber.e(e, "Invalid key ${e.message}".prefixSecurPassLog())
                        deleteKey(keyringId)
                    }
                    else -> {
                        Timber.e(
                            e,
                            "Failed to init CryptoObject : due to ${e.message}".prefixSecurPassLog()
                        )
                    }
                }

                // Every failure here publishes Cancelled and is not reset to Disabled.
                setState(BiometricState.Cancelled)

                null
            }
        }
    }

    // ------------------------------------------------------------------------
    // Callbacks

    private fun setState(state: BiometricState) {
        Timber.d("BiometricSecurPassManager state is $state".prefixSecurPassLog())
        // Emits synchronously to current subscribers on the calling thread.
        stateSubject.onNext(state)
    }

    private fun onEnrollmentSuccess(keyringId: String) {
        Timber.i("Registering biometry completed".prefixSecurPassLog())
        // The public key comes from the certificate the keystore stores with the generated pair;
        // any exception or missing entry yields null.
        val pubKey = try {
            keyStore?.load(null)
            keyStore?.getCertificate(keyringId)?.publicKey?.encoded
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        emitAndReset(BiometricState.EnrollmentSuccess(pubKey))
    }

    // ------------------------------------------------------------------------
    // Public methods
    // ------------------------------------------------------------------------

    @TargetApi(23)
    fun startRecognition(keyringId: String): BiometricPromptRequest? {
        // before starting the authentication, ensure we are in a valid state
        val biometricState = checkAndPublishAvailability()
        // The error has already been published by checkAndPublishAvailability.
        if (biometricState != null) {
            return null
        }

        return try {
            initSignature(keyringId)?.let {
                createPrompt(
                    StringIds.biometricPromptTitle,
                    StringIds.biometricRecognitionSubtitle,
                    it
                ) { cryptoObject ->
                    emitAndReset(BiometricState.RecognitionSuccess(cryptoObject))
                }
            }
        } catch (e: Exception) {
            // An exception here returns null without publishing any state.
            null
        }
    }

    fun deleteKey(keyringId: String) {
        try {
            // Does nothing while the keystore has not been loaded.
            keyStore?.deleteEntry(keyringId)
        } catch (e: KeyStoreException) {
            Timber.e(e, "Error while deleting SP keystore entry".prefixSecurPassLog())
        }
    }

    fun hasKey(keyringId: String): Boolean {
        return try {
            keyStore?.let {
                // Reloads before the alias lookup; any failure is reported as no key.
                it.load(null)
                it.containsAlias(keyringId)
            } ?: false
        } catch (e: Exception) {
            Timber.e(e, "Error accessing Keystore")
            false
        }
    }

    /**
     * A null keyringId counts as having no key.
     */
    fun hasKeyFor(securPassStatus: AccountList): Boolean = securPassStatus.keyringId?.let {
        hasKey(it)
    } ?: false

    /**
     * Requires a stored key plus isReady; the screen lock is not checked here.
     */
    fun isAvailableFor(securPassStatus: AccountList): Boolean =
        hasKeyFor(securPassStatus) && isReady()

    @TargetApi(23)
    @Suppress("TooGenericExceptionCaught")
    fun startEnrollment(keyringId: String): BiometricPromptRequest? {
        // The check runs only while the keystore is unloaded; once it is loaded, later enrollments
        // skip it, unlike startRecognition.
        if (keyStore == null) {
            // before starting the authentication, ensure we are in a valid state
            val biometricState = checkAndPublishAvailability()
            if (biometricState != null) {
                return null
            }
        }

        // make sure there is a key pair for this KID
        ensureKeyPair(keyringId)

        // A null result means initSignature has already published Cancelled.
        val signature = initSignature(keyringId) ?: return null

        return createPrompt(
            StringIds.biometricPromptTitle,
            StringIds.biometricEnrollmentSubtitle,
            signature
        ) {
            // The crypto object is unused here; enrollment reports the stored public key instead.
            onEnrollmentSuccess(keyringId)
        }
    }

    /**
     * Exposed as an Observable so callers can subscribe but cannot push states.
     */
    fun getState(): Observable<BiometricState> = stateSubject

    /**
     * True only when the configuration enables biometry and a strong biometric can authenticate
     * right now.
     */
    fun isReady(): Boolean = pulsarConfiguration.isBiometricEnabled() &&
        biometricChecker.canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * True for any result other than no hardware, including none enrolled or temporarily
     * unavailable.
     */
    fun isHardwareDetected(): Boolean = biometricChecker.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_STRONG
    ) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE

    fun hasNoEnrolledBiometrics(): Boolean = biometricChecker.canAuthenticate(
        BiometricManager.Authenticators.BIOMETRIC_STRONG
    ) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED

    /**
     * A null keyguardManager reads as not secure.
     */
    fun isKeyguardSecure(): Boolean {
        return keyguardManager != null && keyguardManager.isKeyguardSecure
    }

    companion object
}
