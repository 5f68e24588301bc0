/*
 * Hosts the biometric activation screen and carries out the presenter's view callbacks. On init it
 * sets the layout and requests the fingerprint permission. Once the permission is granted,
 * presenter.onRefresh drives the flow. The presenter then calls back to open the biometric prompt,
 * show a loading toaster, swap in the change-process fragment or add the PIN screen. The running
 * prompt is kept so that refresh can cancel it before the activity finishes.
 */
package fr.lantabex.pulsar.securpass.ui.biometric.activatebiometric

import android.annotation.TargetApi
import android.os.Bundle

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.securpass.ui.pin.PinFragment
import fr.lantabex.pulsar.securpass.ui.success.changeprocess.ChangeProcessFragment

import unnamed.ActivateBiometricBinding
import unnamed.AnimResIds
import unnamed.AuthenticationFlowType
import unnamed.BiometricAction
import unnamed.BiometricPromptRequest
import unnamed.ContractView2
import unnamed.LayoutIds
import unnamed.ActivateBiometricPresenterContract
import unnamed.PinScreenMode
import unnamed.SecurPassNavigationContext
import unnamed.ServiceErrorType
import unnamed.StringIds
import unnamed.ViewIdRegistry
import unnamed.setLayoutNoLimits
import unnamed.tagError
import org.koin.android.ext.android.inject

class ActivateBiometricActivity : MvpActivity<ContractView2, ActivateBiometricPresenterContract>(), ContractView2 {

    override val presenter : ActivateBiometricPresenterContract by inject()
    override val layoutId : Int = LayoutIds.activateBiometric

    /**
     * Null until showModal runs; refresh reads it to cancel an authentication still in progress.
     */
    private var biometricPrompt: BiometricPrompt? = null
    /**
     * Inflated on first access; NONE skips synchronisation, so it must only be touched from one
     * thread.
     */
    private val binding: ActivateBiometricBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivateBiometricBinding.inflate(layoutInflater)
    }

    /**
     * The main executor delivers the request's callback on the UI thread, so results can update
     * views directly.
     */
    override fun showModal(biometricPromptModel: BiometricPromptRequest) {
        val prompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(this@ActivateBiometricActivity),
                biometricPromptModel.authenticationCallback
        )
        with(prompt) {
            authenticate(biometricPromptModel.promptInfo, biometricPromptModel.cryptoObject)
        }

        biometricPrompt = prompt
    }

    /**
     * Only dismisses the toaster shown by showLoader; the biometric prompt is not cancelled here.
     */
    override fun hideModal() {
        binding.toaster.dismiss()
    }

    override fun showLoader() {
        with(binding){
            toaster.showResourceMessage(StringIds.loadingMessage)
        }
    }

    /**
     * Replaces rather than adds, so the container then holds only the change-process fragment for
     * biometric activation.
     */
    override fun hideLoader() {
        replaceFragment(
                frameId = ViewIdRegistry.fragmentContainer,
                fragment = ChangeProcessFragment.newInstance(BiometricAction.ACTIVATE_BIOMETRIC),
                enter = AnimResIds.enter,
                exit = AnimResIds.exit
        )
    }

    /**
     * Cancels any pending prompt before finishing, so no authentication stays open once the
     * activity closes.
     */
    override fun refresh() {
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
        finish()
    }

    /**
     * Runtime permissions begin at API 23. Presenter work starts only on grant; denial tags a
     * technical error and shows the generic error.
     */
    @TargetApi(23)
    private fun requestBiometricPermission() {
        withPermissions(arrayOf("android.permission.USE_FINGERPRINT")) {
            deniedDialog(StringIds.rationaleTitle, StringIds.rationaleMessage, true)

            onGranted {
                presenter.onRefresh()
            }

            onDenied {
                tagger.tagError("securpass_application_Pageload_autre_erreur", ServiceErrorType.TECHNICAL_ERROR)
                this@ActivateBiometricActivity.displayGenericError()
            }
        }
    }

    override val isBackEnabled = false

    /**
     * The permission request comes last, so the layout and toolbar exist before any presenter
     * callback reaches the view.
     */
    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        configureToolbar(homeAsUp = false)
        setLayoutNoLimits()

        requestBiometricPermission()
    }
    /**
     * Adds the PIN screen over the container, set up for the biometric activation flow.
     */
    override fun showSuccess() {
        addFragment(
                frameId = ViewIdRegistry.fragmentContainer,
                fragment = PinFragment.create(
                        SecurPassNavigationContext(
                                pinType = PinScreenMode.ACTIVATE_BIOMETRIC,
                                pinProcessType = AuthenticationFlowType.ACTIVATE_BIOMETRIC
                        )
                ),
                enter = AnimResIds.enter,
                exit = AnimResIds.exit
        )
    }
}
