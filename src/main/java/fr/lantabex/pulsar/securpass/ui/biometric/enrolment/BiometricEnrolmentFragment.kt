/*
 * Runs the biometric enrolment screen for the keyring id passed in its arguments, with the
 * presenter deciding each step. Once the host activity exists it asks for the fingerprint
 * permission, and only a grant leads to presenter.showContent. The two buttons hand control to the
 * presenter, which calls back into showBiometricPrompt, cancelAuthentication and the toaster
 * methods. The biometricPrompt field is shared between showBiometricPrompt and
 * cancelAuthentication. Instances need to come from newInstance, because the accept button reads
 * the keyring id from the arguments and throws if it is missing.
 */
package fr.lantabex.pulsar.securpass.ui.biometric.enrolment


import unnamed.setOnSafeClickListener
import unnamed.StringIds
import android.Manifest
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.databinding.SecurPassBiometricBinding
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.*

internal class BiometricEnrolmentFragment : MvpFragment<BiometricEnrolmentView, BiometricEnrolmentPresenterContract>(
    R.layout.securpass_biometric
), BiometricEnrolmentView {

    // Koin resolves the presenter lazily, on first access.
    override val presenter: BiometricEnrolmentPresenterContract by inject()

    private val binding by viewBinding(SecurPassBiometricBinding::bind)

    // Computed once per instance, and false when there are no arguments or the stored value is not
    // a Boolean.
    private val cancelable: Boolean by lazy {
        arguments?.let {
            // Typed lookup on API 33+, untyped lookup with a type check below
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(CANCELABLE, Boolean::class.javaObjectType)
            } else {
                @Suppress("DEPRECATION")
                it.get(CANCELABLE) as? Boolean
            }
        } ?: false
    }

    private var biometricPrompt: BiometricPrompt? = null

    // Only a cancelable screen offers the cancel menu; otherwise the value is null.
    override val menuResId: Int? by lazy {
        if (this.cancelable) {
            ButtonResources.CANCEL
        } else {
            null
        }
    }

    // Runs here rather than earlier because the permission request needs the host activity cast to
    // AbstractActivity.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requestFingerprintPermission()
    }

    @TargetApi(23)
    private fun requestFingerprintPermission() {
        // The cast throws ClassCastException if the host is not an AbstractActivity.
        with(activity as AbstractActivity) {
            withPermissions(arrayOf(Manifest.permission.USE_FINGERPRINT)) {
                deniedDialog(StringIds.permissionTitle, StringIds.permissionMessage, true)
                onGranted { presenter.showContent() }
                // A denial is tagged as a technical error and shows the generic error, so the
                // presenter never reads the biometric state.
                onDenied {
                    this@BiometricEnrolmentFragment.tagger.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
                    displayGenericError()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            biometricButtonDock.attachScrollElevation(biometricScrollView)
            biometricAfterLater.setOnSafeClickListener { presenter.hideLoading() }
            // The keyring id is read at click time, so a missing argument fails only when this
            // button is tapped.
            biometricAccepted.setOnSafeClickListener { presenter.showMessage(keyringId) }
        }
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    // The prompt is kept so that cancelAuthentication can stop it, and its callbacks run on the
    // main thread. A second call replaces the stored reference.
    override fun showBiometricPrompt(biometricPromptModel: BiometricPromptRequest) {
        biometricPrompt = BiometricPrompt(
            requireActivity(),
            ContextCompat.getMainExecutor(requireContext()),
            biometricPromptModel.authenticationCallback
        ).apply {
            authenticate(biometricPromptModel.promptInfo, biometricPromptModel.cryptoObject)
        }
    }

    // Clearing the field makes later calls do nothing until a new prompt is shown.
    override fun cancelAuthentication() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    // apply returns its receiver, so this always returns true, but each call also runs
    // presenter.hideLoading. In BiometricEnrolmentPresenter that emits enrolment success.
    override fun isDismissible() = true.apply {
        presenter.hideLoading()
    }

    override fun showErrorMessage() {
        binding.toaster.showResourceMessage(StringIds.biometricError)
    }

    override fun hideLoading() {
        binding.toaster.dismiss()
    }

    override fun showGenericError() {
        displayGenericError()
    }

    // checkNotNull throws IllegalStateException with "Missing KeyringID" when the argument is
    // absent.
    private val keyringId: String
        get() = checkNotNull(arguments?.getString(BIOMETRIC_KEYRING_ID)) {
            "Missing KeyringID"
        }

    companion object Factory {

        private const val BIOMETRIC_KEYRING_ID = "BIOMETRIC_KEYRING_ID"
        private const val CANCELABLE = "CANCELABLE"

        /**
         * Both values go into the arguments bundle, which survives fragment recreation and is read
         * back by keyringId and cancelable.
         */
        fun newInstance(keyringId: String, cancelable: Boolean) =
            BiometricEnrolmentFragment().apply {
                arguments = bundleOf(
                    BIOMETRIC_KEYRING_ID to keyringId,
                    CANCELABLE to cancelable
                )
            }
    }
}
