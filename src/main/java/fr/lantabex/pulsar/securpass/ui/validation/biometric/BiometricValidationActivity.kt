/*
 * An abstract activity base that shows the system biometric prompt the presenter hands it, tracks
 * the one prompt it started last, and asks for fingerprint permission. The presenter gets a
 * BiometricPromptRequest and passes it to showError, which starts authentication and keeps the
 * prompt; cancelBiometricPrompt cancels and forgets it. onClose gives the held prompt back to the
 * presenter, which starts a new prompt when none is held and cancels the held one otherwise. Back
 * presses go to subclasses through onCancelRequested.
 */
package fr.lantabex.pulsar.securpass.ui.validation.biometric

import android.Manifest
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import unnamed.BiometricPromptCallback
import unnamed.BiometricPromptRequest
import unnamed.LoaderView
import unnamed.OnCloseListener2
import unnamed.StringIds
import unnamed.showToastResource

abstract class BiometricValidationActivity<V : LoaderView<out P>, P : BiometricPromptCallback<V>> :
        MvpActivity<V, P>(), LoaderView<P>, OnCloseListener2 {

    /**
     * Set only by showError and cleared by cancelBiometricPrompt, so it is null whenever no prompt
     * is held.
     */
    private var biometricPrompt: BiometricPrompt? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back asks the screen to cancel the validation (a confirmation, or a cancelled result).
        onBackPressedDispatcher.addCallback(this) { onCancelRequested() }
    }

    /** The user asks to leave the validation. */
    abstract fun onCancelRequested()
    /**
     * Read on first access, so a missing extra throws IllegalStateException at that moment rather
     * than when the activity is created.
     */
    private val transactionId by lazy {
        intent.getStringExtra("EXTRA_SECUR_PASS_INBAND_OPERATION_ID")
            ?: error("Transaction id was not specified!")
    }

    override fun showError(biometricPromptModel: BiometricPromptRequest) {
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), biometricPromptModel.authenticationCallback)
                .apply {
                    authenticate(biometricPromptModel.promptInfo, biometricPromptModel.cryptoObject)
                    // Kept after authenticate so that a later cancelBiometricPrompt or onClose can
                    // reach this prompt.
                    biometricPrompt = this
                }
    }

    override fun cancelBiometricPrompt() {
        biometricPrompt?.cancelAuthentication()
        // Clearing it means the next onClose makes the presenter start a fresh recognition instead
        // of cancelling.
        biometricPrompt = null
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun requestFingerprintPermission() {
        withPermissions(Manifest.permission.USE_FINGERPRINT) {
            deniedDialog(
                message = StringIds.fingerprintPermissionMessage,
                title = StringIds.fingerprintPermissionTitle,
                rationaleRequired = true
            )
            // On grant the presenter subscribes to the biometric manager's state stream.
            onGranted {
                presenter.cancelPrompt()
            }
            onDenied {
                showLoader()
            }
        }
    }

    override fun onClose() {
        // A null prompt leads the presenter to start recognition for the transaction id, and a
        // held one leads it to cancel that prompt.
        presenter.setBiometricPrompt(biometricPrompt)
    }

    override fun showErrorToast() {
        showToastResource(StringIds.biometricLockedOut)
    }
}
