/*
 * Handles biometric login with an AES key in the Android keystore that works only after strong
 * biometric authentication. The key encrypts the user's password at enrollment and decrypts it at
 * login. createRegisterPrompt and createAuthenticationPrompt prepare a cipher and return a
 * PromptBundle; when the prompt succeeds, its callback runs registerBiometry or decryptPassword
 * with that cipher. Results are pushed through biometricState rather than returned. Lockout,
 * failure and an invalidated key also change that state, and some of these clear the stored user
 * parameters and the key.
 */
package fr.lantabex.pulsar.login.domain.biometric

import android.annotation.TargetApi
import android.app.KeyguardManager
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.getSystemService
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import java.nio.charset.Charset
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.UnrecoverableKeyException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber
import unnamed.AppConfiguration
import unnamed.BiometricStatus
import unnamed.LoginStrings
import unnamed.PromptBundle
import unnamed.UserAccessFeature2
import unnamed.Validator
import unnamed.hasFeature
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class BiometricAuthenticationManager internal constructor(
    private val context: Context,
    private val userDao: Validator,
    private val pulsarConfiguration: AppConfiguration
) {

    companion object {
        private const val KEY_NAME = "pulsar_key"
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"
        private const val ENCRYPTION_ALGORITHM = "AES/CBC/PKCS7Padding"
        private const val ENCRYPTION_BLOCK_MODE = "CBC"
        private const val ENCRYPTION_PADDING = "PKCS7Padding"
    }

    /**
     * Stays uninitialized when checkKeystoreState finds no secure lock or no strong biometrics, or
     * when loading fails; createRegisterPrompt catches the resulting access error and checks
     * again.
     */
    private lateinit var keyStore: KeyStore

    private val biometricManager = BiometricManager.from(context)
    private val keyguardManager = context.getSystemService<KeyguardManager>()

    /**
     * Starts as Disabled. postState follows each one-shot result with Disabled, so a late
     * subscriber replays Disabled rather than an old success, while values set only by
     * updateState, such as Locked, Failed or Error, stay current.
     */
    private val state: BehaviorSubject<BiometricState> =
        BehaviorSubject.createDefault<BiometricState>(BiometricState.Disabled)

    val biometricState: Observable<BiometricState>
        get() = state

    init {
        // If this does not load the keystore, the next createRegisterPrompt checks again and emits
        // any Error at that point.
        checkKeystoreState()
    }

    // Private methods

    private fun registerBiometry(cipher: Cipher, password: String) {
        // Runs after the user has authenticated, so the cipher is unlocked. The password is
        // encrypted and stored with the cipher's IV for the current user, and the user moves from
        // being offered biometry to using it. Any failure, including in the storage call, deletes
        // the key so that the next enrollment generates a fresh one.
        try {
            getUserParameters().apply {
                shouldUseBiometryToLogin = true
                shouldSuggestBiometry = false
                userDao.setUserPassword(
                    getUserParameters(),
                    cipher.doFinal(password.toByteArray(charset = Charset.defaultCharset())),
                    cipher.iv
                )
                Timber.d("Registering biometry completed")
                postState(BiometricState.EnrollmentSuccess(cipher))
            }
        } catch (e: Exception) {
            Timber.e(e, "Registering biometry failed")
            deleteKey(KEY_NAME)
            // Falls back to the class name when the message is null or blank, so the Error always
            // carries text, e.g. "class javax.crypto.IllegalBlockSizeException".
            val errorMessage = e.message?.takeIf { it.isNotBlank() } ?: e.javaClass.toString()
            updateState(BiometricState.Error(errorMessage))
        }
    }

    private fun resetBiometryParameters(parameters: UserParameters) {
        if (parameters.shouldUseBiometryToLogin) {
            parameters.apply {
                shouldSuggestBiometry = true
                shouldUseBiometryToLogin = false
                cipheredPassword = ""
                passwordSalt = ""
            }
        }
    }

    private fun decryptPassword(cipher: Cipher, ciphered: ByteArray) {
        try {
            Timber.d("Fingerprint authent success")
            val password = String(cipher.doFinal(ciphered), Charset.defaultCharset())
            postState(BiometricState.RecognitionSuccess(password))
        } catch (e: Exception) {
            val errorMessage = e.message?.takeIf { it.isNotBlank() } ?: e.javaClass.toString()
            // Code 0 matches none of the prompt codes handled below, so it reaches the generic
            // branch. There, a message mentioning IllegalBlockSizeException resets biometry, and
            // any other message reports Failed.
            onAuthenticationError(0, errorMessage)
        }
    }

    private fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
        when (errMsgId) {
            // Lockout uses updateState, so Locked remains the replayed value until another state
            // replaces it.
            BiometricPrompt.ERROR_LOCKOUT,
            BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                Timber.d("Biometric authentication lockout")
                updateState(BiometricState.Locked)
            }

            BiometricPrompt.ERROR_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON,
            BiometricPrompt.ERROR_USER_CANCELED -> {
                Timber.d("Biometric authentication cancelled")
                postState(BiometricState.Idle)
            }

            else -> {
                Timber.e("Biometry error: $errString")
                // A plain substring test on the text. A decryption failure reported as "class
                // javax.crypto.IllegalBlockSizeException" clears every user's stored password and
                // the key.
                if (errString.contains("IllegalBlockSizeException")) {
                    resetBiometry()
                    updateState(BiometricState.Idle)
                } else {
                    updateState(BiometricState.Failed)
                }
            }
        }
    }

    /**
     * Called when a biometric was read but not recognised; the prompt stays open, so Failed may be
     * followed by a later success.
     */
    private fun onAuthenticationFailed() {
        Timber.w("Biometric Authentication Failed")
        updateState(BiometricState.Failed)
    }

    private fun createPrompt(cipher: Cipher, onSuccess: () -> Unit): PromptBundle {
        val authenticationCallback = AuthenticationCallback(onSuccess)
        // Only strong biometrics are allowed, as a crypto-backed prompt requires. Without device
        // credential, a negative button text must be set.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getString(LoginStrings.biometric_prompt_title))
            .setDescription(context.getString(LoginStrings.biometric_prompt_description))
            .setNegativeButtonText(context.getString(LoginStrings.biometric_prompt_negative_button))
            .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_STRONG)
            .build()
        // Wrapping the cipher ties the authentication to this key, so doFinal in the success
        // callback is permitted only after the user authenticates.
        val cryptoObject = BiometricPrompt.CryptoObject(cipher)
        return PromptBundle(authenticationCallback, promptInfo, cryptoObject)
    }

    private fun deleteKey(keyName: String) {
        try {
            keyStore.deleteEntry(keyName)
        } catch (e: KeyStoreException) {
            Timber.e(e, "Uninitialized keystore")
        }
    }

    private fun postState(newState: BiometricState) {
        updateState(newState)
        updateState(BiometricState.Disabled)
    }

    @TargetApi(23)
    private fun ensureKey() {
        // The key is created once and then reused; resetBiometry deletes it, so the next
        // enrollment makes a new one.
        if (keyStore.getKey(KEY_NAME, null) == null) {
            KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE)?.let {
                it.init(createKeySpec())
                it.generateKey()
            }
        }
    }

    @TargetApi(23)
    private fun createCipher(): Cipher {
        Cipher.getInstance(ENCRYPTION_ALGORITHM)?.let { return it } ?: error("Fingerprint not available")
    }

    @TargetApi(23)
    private fun createKeySpec(): KeyGenParameterSpec {
        // The key serves both encryption and decryption with CBC and PKCS7 padding, and needs user
        // authentication before use.
        return KeyGenParameterSpec.Builder(
            KEY_NAME,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).setBlockModes(ENCRYPTION_BLOCK_MODE)
            .setUserAuthenticationRequired(true)
            .applyUserAuthentication()
            .setEncryptionPaddings(ENCRYPTION_PADDING)
            .build()
    }

    @TargetApi(23)
    private fun KeyGenParameterSpec.Builder.applyUserAuthentication(): KeyGenParameterSpec.Builder {
        // On API 30 and later, a timeout of 0 with strong biometrics requires authentication for
        // each use; earlier, a validity of -1 has the same per-operation effect.
        return if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            setUserAuthenticationParameters(
                0,
                KeyProperties.AUTH_BIOMETRIC_STRONG
            )
        } else {
            setUserAuthenticationValidityDurationSeconds(-1)
        }
    }

    @TargetApi(23)
    private fun initCipher(mode: Int, salt: IvParameterSpec?): Cipher {
        try {
            // In encrypt mode the IV is null, so the keystore picks a random one, which
            // registerBiometry later reads from cipher.iv; in decrypt mode the stored IV is passed
            // back.
            return createCipher().also { cipher ->
                cipher.init(mode, keyStore.getKey(KEY_NAME, null), salt)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to load key")
            // The first three mean the key can no longer be used, for example after biometrics are
            // re-enrolled on the device. Stored passwords are cleared and the caller gets an
            // InvalidKeyException; any other failure is wrapped in IllegalStateException.
            when (e) {
                is KeyPermanentlyInvalidatedException,
                is InvalidKeyException,
                is UnrecoverableKeyException -> {
                    resetBiometry()
                    throw InvalidKeyException("Key permanently invalidated")
                }

                else -> throw IllegalStateException("Failed to init Cipher", e)
            }
        }
    }

    private fun checkKeystoreState(): BiometricState.Error? {
        // Returns null when the keystore loaded, otherwise an Error; the keystore is touched only
        // when a secure screen lock and strong biometrics are both present.
        val state: BiometricState.Error? = if (isScreenLockSecure() && isBiometryHardwareAvailable()) {
            try {
                keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
                keyStore.load(null)
                null
            } catch (e1: Exception) {
                Timber.e(e1, "Error accessing Keystore")
                BiometricState.Error(e1.message ?: "Error accessing Keystore")
            }
        } else {
            // Hardware is checked first, so a device lacking both gets BIOMETRIC_UNAVAILABLE; the
            // message text is the same in either case.
            val biometricStatus: BiometricStatus? = when {
                !isBiometryHardwareAvailable() -> BiometricStatus.BIOMETRIC_UNAVAILABLE
                !isScreenLockSecure() -> BiometricStatus.UNSAFE_SCREENLOCK_DISABLE
                else -> null
            }
            BiometricState.Error("Keyguard not secure, user should set a screen lock", biometricStatus)
        }
        return state
    }

    private fun resetBiometry() {
        // Resets the current user directly and every stored user through updateAllUsers, then
        // removes the key.
        resetBiometryParameters(getUserParameters())
        userDao.updateAllUsers(::resetBiometryParameters)
        deleteKey(KEY_NAME)
        updateState(BiometricState.Idle)
    }

    private fun updateState(newState: BiometricState) {
        Timber.d("BiometricAuthenticationManager state is $newState")
        state.onNext(newState)
    }

    fun createRegisterPrompt(password: String): PromptBundle? {
        // A null state means the key exists; a non-null one is emitted and no prompt is returned.
        // Exceptions other than the uninitialized keystore, and those from initCipher, propagate
        // to the caller.
        val state = try {
            ensureKey()
            null
        } catch (e: UninitializedPropertyAccessException) {
            // The keystore was never loaded: check it again and retry when it is usable
            checkKeystoreState().also { if (it == null) ensureKey() }
        }
        return if (state != null) {
            updateState(state)
            null
        } else {
            // Encryption needs no stored IV; the success closure captures the password, which is
            // encrypted only after authentication.
            val cipher = initCipher(Cipher.ENCRYPT_MODE, null)
            createPrompt(cipher) { registerBiometry(cipher, password) }
        }
    }

    fun createAuthenticationPrompt(): PromptBundle {
        // Reads back the ciphertext and IV that registerBiometry stored for this user and
        // secondary identifier; the value named salt is used as the CBC IV.
        val (ciphered, salt) = userDao.getPasswordAndSalt(
            getUserParameters().userId,
            getUserParameters().loginConfiguration.secondaryIdentifier
        )
        val cipher = initCipher(Cipher.DECRYPT_MODE, IvParameterSpec(salt))
        return createPrompt(cipher) { decryptPassword(cipher, ciphered) }
    }

    private fun getUserParameters(): UserParameters {
        return pulsarConfiguration.currentUser()
    }

    fun isBiometryEnabled(): Boolean {
        return isBiometryHardwareAvailable() && pulsarConfiguration.hasFeature(UserAccessFeature2.BIOMETRY)
    }

    private fun isBiometryHardwareAvailable(): Boolean {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun hasHardwareSupport(): Boolean {
        // Broader than isBiometryHardwareAvailable: true whenever hardware exists, even if nothing
        // is enrolled.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    fun isNoneEnrolled(): Boolean {
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
    }

    fun isScreenLockSecure(): Boolean {
        return keyguardManager?.isKeyguardSecure == true
    }

    // Inner classes

    inner class AuthenticationCallback(private val successCallback: () -> Unit) :
        BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            this@BiometricAuthenticationManager.onAuthenticationError(errorCode, errString)
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            // Runs the closure given when the prompt was created, which encrypts or decrypts with
            // the now unlocked cipher.
            successCallback()
        }

        override fun onAuthenticationFailed() {
            this@BiometricAuthenticationManager.onAuthenticationFailed()
        }
    }
}
