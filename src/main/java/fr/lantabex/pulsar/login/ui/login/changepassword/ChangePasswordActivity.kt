/*
 * Hosts the password-change flow. The injected presenter drives it by calling onLoginScreenChanged
 * with authentication states, and the activity switches between a fragment container for the
 * password form and a loader that shows loading, error or success messages. System back and
 * toolbar back both reach presenter.validateFromAuthent. The ARG_IS_FROM_AUTHENT extra also
 * decides the presenter's loading setup, the options menu item and whether onboarding opens after
 * success. A child registered through onItemChecked sets the status bar alpha, and while it is
 * fullscreen toolbar back is not forwarded.
 */
package fr.lantabex.pulsar.login.ui.login.changepassword

import android.Manifest
import android.annotation.TargetApi
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.addCallback
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import fr.lantabex.pulsar.comm.errors.NoConnectivityException
import fr.lantabex.pulsar.login.ui.login.password.InputPasswordFragment
import fr.lantabex.pulsar.login.ui.login.password.PasswordFragment
import fr.lantabex.pulsar.login.ui.onboarding.OnBoardingActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.AuthenticationState
import unnamed.PromptBundle
import unnamed.ChangePasswordBinding
import fr.lantabex.pulsar.login.ui.login.changepassword.ChangePasswordPresenter
import unnamed.DismissibleDialog
import unnamed.LoginStrings
import unnamed.LoginTitles
import unnamed.PasswordInputMode
import unnamed.ProfileFlowLauncher
import unnamed.ViewIds
import unnamed.finishWithResult
import unnamed.errorDescription
import kotlin.LazyThreadSafetyMode.NONE

internal class ChangePasswordActivity : MvpActivity<ChangePasswordView, ChangePasswordPresenter>(), ChangePasswordView {
    // region properties --------------------------------------------------------------------------
    override val presenter: ChangePasswordPresenter by inject()
    override val titleResId: Int? = LoginTitles.TITLE
    private val profileFlowLauncher: ProfileFlowLauncher by inject()
    /**
     * Inflated on first use, which is the setContentView call in onInit; NONE skips the
     * synchronization of lazy.
     */
    private val binding: ChangePasswordBinding by lazy(NONE) { ChangePasswordBinding.inflate(layoutInflater) }

    /**
     * Last state handled by onLoginScreenChanged, compared with equals to skip repeats; it starts
     * null, so the first state is always handled.
     */
    private var lastLoginScreen: AuthenticationState? = null
    /**
     * Child registered through onItemChecked; onItemClicked clears it only when the same object is
     * passed.
     */
    private var listener: DismissibleDialog? = null
    // endregion

    // region basic implementation ----------------------------------------------------------------
    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)
        setStatusBarAlpha(false)
        // The presenter learns where the activity was opened from before any state is displayed.
        presenter.setLoading(isActivityFromAuthent)
        // Back is disabled (isBackEnabled), so the system back goes to handleBack.
        onBackPressedDispatcher.addCallback(this) { handleBack() }
    }

    override val isBackEnabled: Boolean
        get() = false
    // endregion

    // region navigation implementation -----------------------------------------------------------
    private fun handleBack() = presenter.validateFromAuthent(isActivityFromAuthent)

    /**
     * Also reached from showLoginForm, so the Initial state only shows the loader with the loading
     * message.
     */
    override fun onDismiss2() {
        setFormVisible(false)
        binding.loader.showRes(LoginStrings.LOADING_MESSAGE)
    }

    /**
     * Runtime permission requests start at API 23. A grant leads to presenter.showLoader and a
     * denial to presenter.showPasswordChanged, so the presenter picks the next step either way.
     */
    @TargetApi(23)
    private fun requestFingerprintPermission() {
        withPermissions(arrayOf(Manifest.permission.USE_FINGERPRINT)) {
            deniedDialog(
                    LoginStrings.PERMISSION_RATIONALE_TITLE,
                    LoginStrings.PERMISSION_RATIONALE_MESSAGE,
                    true
            )
            onGranted {
                presenter.showLoader()
            }
            onDenied {
                presenter.showPasswordChanged()
            }
        }
    }

    override fun onNavigateBack(): Boolean {
        // != true also covers a null listener, so back reaches the presenter unless the registered
        // child reports fullscreen. The method returns true in every case.
        if (listener?.isFullscreen() != true) {
            presenter.validateFromAuthent(isActivityFromAuthent)
        }
        return true
    }
    // endregion

    // region lifecycle implementation ------------------------------------------------------------
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {

        val menuItemId = ViewIds.optionsMenuItem
        val itemToHide = menu.findItem(menuItemId)
        // Checked each time the menu is prepared: the item shows only when the activity was not
        // opened from authentication.
        itemToHide.isVisible = !isActivityFromAuthent

        // Returning true lets the menu be displayed.
        return true
    }
    // endregion

    // region contract implementation -------------------------------------------------------------
    override fun showBiometricPrompt(promptModel: PromptBundle) {
        // A new BiometricPrompt is built on each call. Its callbacks run on the main thread
        // executor, and it uses the callback, prompt info and crypto object from the presenter's
        // bundle.
        BiometricPrompt(this, ContextCompat.getMainExecutor(this), promptModel.callback)
                .authenticate(promptModel.promptInfo, promptModel.cryptoObject)
    }

    override fun onLoginScreenChanged(loginScreen: AuthenticationState) {
        // Consecutive equal states are ignored, so two Success states in a row build the success
        // screen once and only log the repeat.
        if (loginScreen != lastLoginScreen) {
            Timber.d("Login screen is $loginScreen")
            lastLoginScreen = loginScreen
            // Completed does not navigate directly; it goes through requestFingerprintPermission,
            // whose outcome goes back to the presenter.
            when (loginScreen) {
                is AuthenticationState.Password -> showPasswordChange(loginScreen)
                is AuthenticationState.Initial -> showLoginForm()
                is AuthenticationState.Success -> showPasswordResetSuccess()
                is AuthenticationState.Error -> showError(loginScreen.throwable)
                is AuthenticationState.Completed -> requestFingerprintPermission()
                else -> Timber.d("Non managed screen is $loginScreen")
            }
        } else {
            Timber.d("Repeated screen is $loginScreen")
        }
    }

    override fun onItemChecked(listener: DismissibleDialog, fullscreen: Boolean) {
        // A new registration replaces any earlier one, and the status bar follows its fullscreen
        // flag.
        this.listener = listener
        setStatusBarAlpha(fullscreen)
    }

    override fun onItemClicked(listener: DismissibleDialog) {
        // A late call from a child that has already been replaced neither clears the newer child
        // nor resets the status bar.
        if (this.listener == listener) {
            this.listener = null
            setStatusBarAlpha(false)
        }
    }

    override fun close() = finishWithResult()

    override fun showBiometryReset() = profileFlowLauncher.launch(this, configuration.userProfile, false)
    // endregion

    // region views implementation ----------------------------------------------------------------
    private fun showPasswordResetSuccess() {
        setFormVisible(false)
        tagger.tag("connexion_aide:reinitialisermotdepasse:motdepassemodifie__affichageaide:reinitialisermotdepasse:motdepassemodifie")
        // The block given to showErrorRes wires the continue button and makes it visible.
        binding.loader.showErrorRes(LoginStrings.PASSWORD_CHANGED_SUCCESS) {
            binding.continueAction.setOnClickListener {
                // From authentication, onboarding is started and this activity still finishes, so
                // onboarding takes its place.
                if (isActivityFromAuthent) {
                    openOnBoarding()
                }
                finish()
            }

            binding.continueAction.isVisible = true
        }
    }

    private fun openOnBoarding() {
        val startIntent = Intent(this, OnBoardingActivity::class.java)
        // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on, so the caller of
        // this activity receives OnBoardingActivity's result.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        startActivity(startIntent)
    }

    private fun showError(throwable: Throwable) {
        setFormVisible(false)
        // A connectivity error goes to show; any other error is resolved to text from its
        // errorDescription and shown in the loader.
        if (throwable is NoConnectivityException) {
            show(throwable)
        } else {
            val errorDescription = throwable.errorDescription
            val message = errorDescription.resolveToString(this)
            binding.loader.showError(message)
        }
    }

    private fun showLoginForm() {
        setStatusBarAlpha(false)
        onDismiss2()
    }

    private fun showPasswordChange(state: AuthenticationState.Password) {

        setFormVisible(true)

        // With change true, PasswordFragment gets only the keys. Otherwise InputPasswordFragment
        // gets keys, fallback and the ordinal of PasswordChange as its mode.
        val fragment = if (state.change) {
            PasswordFragment.create(state.keys)
        } else {
            InputPasswordFragment.newInstance(
                    state.keys,
                    state.fallback,
                    PasswordInputMode.PasswordChange.ordinal)
        }

        replaceFragment(ViewIds.loginFragmentContainer, fragment)
    }

    private fun setFormVisible(visible: Boolean) {
        binding.loginFragmentContainer.isVisible = visible
        // Both views are always toggled together, so exactly one of the form and the loader is
        // visible.
        binding.loader.isVisible = !visible
    }
    // endregion

    // region callback methods --------------------------------------------------------------------
    private val isActivityFromAuthent: Boolean get() = intent.extras?.getBoolean("ARG_IS_FROM_AUTHENT", false) ?: false
    // endregion

    companion object
}
