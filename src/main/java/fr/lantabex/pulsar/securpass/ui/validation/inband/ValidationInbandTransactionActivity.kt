package fr.lantabex.pulsar.securpass.ui.validation.inband

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.securpass.ui.pin.PinFragment
import fr.lantabex.pulsar.securpass.ui.validation.biometric.BiometricValidationActivity
import org.koin.android.ext.android.inject
import unnamed.AnimIds
import unnamed.AuthenticationFlowType
import unnamed.PinScreenMode
import unnamed.ProgressView2
import unnamed.SecurPassNavigationContext
import unnamed.SecurPassValidationBinding
import unnamed.StringIds
import unnamed.TitledScreenView
import unnamed.ValidationResIds
import unnamed.ViewIds
import unnamed.setLayoutNoLimits

class ValidationInbandTransactionActivity :
    BiometricValidationActivity<ProgressView2, TitledScreenView>(), ProgressView2 {
    override val requiresAuthentication = false

    private val viewModel: TitledScreenView by inject()
    override val presenter: TitledScreenView
        get() = viewModel

    override val titleResId = ValidationResIds.validationTitle

    /**
     * Thread-unsafe lazy is enough because the binding is only touched from main-thread lifecycle
     * and view callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { SecurPassValidationBinding.inflate(layoutInflater) }
    /**
     * error() throws IllegalStateException. onInit reads this value, so a missing extra stops the
     * screen at start-up.
     */
    private val transactionId by lazy {
        intent.getStringExtra("EXTRA_SECUR_PASS_INBAND_OPERATION_ID")
            ?: error("Transaction id was not specified!")
    }
    /**
     * A missing extra defaults to false, giving the plain validation flow and no fallback.
     */
    private val isLoginAuth: Boolean by lazy { intent.getBooleanExtra("IS_LOGIN_AUTH", false) }
    private val isFallbackAvailable: Boolean by lazy { intent.getBooleanExtra("IS_FALLBACK_AVAILABLE", false) }

    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        // The same animation is used for both enter and exit.
        this.overridePendingTransition(AnimIds.screenTransition, AnimIds.screenTransition)
        setWindowOptions(fullScreen = false, closeable = false)
        setLayoutNoLimits()

        presenter.showTitle(transactionId)
    }

    /**
     * The PIN screen's keyringId is the keyring id supplied here, not the intent's transaction id.
     */
    override fun showStatus(showBioScreen: Boolean, keyringId: String) {
        showPinValidation(
            showBioScreen,
            transactionId = keyringId
        )
    }

    override fun onConfirm() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Any returned result, whatever its code or data, ends this screen with code 3. That code is
     * distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        finishWithRetryResult()
    }

    override fun onCancelRequested() {
        finishCancelled()
    }

    override fun navigateBack() {
        presenter.navigateBack()
    }

    override fun onCancel() {
        showIdentityCheckDialog()
    }

    /**
     * Left empty, so permission denial and a Cancelled biometric state show nothing on this
     * screen.
     */
    override fun showLoader() {}

    override fun showLoader2() {
        binding.loader.showRes()
    }

    override fun hideLoader(onHidden: (() -> Unit)?) {
        binding.loader.hide(onHidden)
    }

    override val showToolbar = false

    override fun showToasterMessage() {
        binding.toaster.showResourceMessage(StringIds.validationInProgress)
    }

    override fun hideToaster() {
        binding.toaster.dismiss()
    }

    private fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The dialog fragment is added to the container, while the PIN screen uses replaceFragment.
     */
    private fun showIdentityCheckDialog() {
        addFragment(
            ViewIds.fragmentContainer,
            ValidationInbandFragment.createInstance()
        )
    }

    /**
     * Mode and flow type both follow the same flag, so they always stay paired.
     */
    private fun showPinValidation(showBioScreen: Boolean, transactionId: String) {
        val pinScreenMode =
            if (isLoginAuth) PinScreenMode.LOGIN_VALIDATION else PinScreenMode.VALIDATION
        val authFlowType =
            if (isLoginAuth) AuthenticationFlowType.LOGIN_VALIDATION else AuthenticationFlowType.VALIDATION
        replaceFragment(
            ViewIds.fragmentContainer,
            PinFragment.create(
                SecurPassNavigationContext(
                    pinType = pinScreenMode,
                    pinProcessType = authFlowType,
                    processContextType = ProcessContextType.USAGE_INBAND,
                    isBiometryOn = showBioScreen
                ),
                keyringId = transactionId,
                fallbackAvailable = isFallbackAvailable
            )
        )
    }

    private fun finishWithRetryResult() {
        setResult(3)
        finish()
    }
}
