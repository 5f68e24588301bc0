/*
 * Runs the login screen as a state machine driven by its presenter. The presenter pushes
 * AuthenticationState values into navigateToStep, which drops repeats, records the state in
 * currentScreen and then shows a step fragment in one container, opens a bottom sheet or finishes
 * the activity with a result code and optional extras. The four result launchers are registered as
 * field initializers, which is early enough for registerForActivityResult. SecurPass intents
 * arrive as Singles held in disposables until onStop. Three fields are shared across callbacks:
 * currentScreen, biometricPrompt and passwordSheetListener, the last being the sheet that decides
 * back, cancel and menu handling.
 */
package fr.lantabex.pulsar.login.ui.login

import android.annotation.TargetApi
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import fr.lantabex.pulsar.login.ui.login.bankselection.BankSelectionFragment
import fr.lantabex.pulsar.login.ui.login.biometryreset.BiometryResetFragment
import fr.lantabex.pulsar.login.ui.login.email.EmailOtpFragment
import fr.lantabex.pulsar.login.ui.login.emv.EmvOtpFragment
import fr.lantabex.pulsar.login.ui.login.identifier.IdentifierFragment
import fr.lantabex.pulsar.login.ui.login.maintenance.MaintenanceFragment
import fr.lantabex.pulsar.login.ui.login.password.PasswordFragment
import fr.lantabex.pulsar.login.ui.login.password.InputPasswordFragment
import fr.lantabex.pulsar.login.ui.login.professionalredirection.ProfessionalRedirectionFragment
import fr.lantabex.pulsar.login.ui.login.secondaryid.SecondaryIdFragment
import fr.lantabex.pulsar.login.ui.login.securpass.SecurPassFragment
import fr.lantabex.pulsar.login.ui.login.sms.SmsCodeFragment
import fr.lantabex.pulsar.login.ui.login.userselection.UserSelectionFragment
import fr.lantabex.pulsar.login.ui.onboarding.OnBoardingActivity
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationLockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationTemporaryLockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.errors.SecurpassInactiveException
import fr.lantabex.pulsar.sdk.domain.model.ServiceType
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.removeFragmentByTag
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import org.koin.core.context.GlobalContext
import timber.log.Timber
import java.security.InvalidKeyException
import unnamed.ActionOptions
import unnamed.AuthenticationActionListener
import unnamed.AwLoginPasswordBinding
import unnamed.PromptBundle
import unnamed.BottomSheetAction
import unnamed.BottomSheetActions
import unnamed.ForgotPasswordSuccessFragment
import unnamed.HomeAnimations
import unnamed.ItemEventListener
import unnamed.LoginActivityHost
import unnamed.LoginCallback
import unnamed.UserAccessFeature2 as LoginFeature
import unnamed.LoginIds
import unnamed.LoginMenus
import unnamed.LoginNavigator
import unnamed.AuthenticationState
import unnamed.LoginStrings
import unnamed.Message
import unnamed.MessageOptions
import unnamed.PaymentActionListener
import unnamed.PasswordInputMode as PasswordMode
import unnamed.PasswordResetPhase
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.LoginType
import unnamed.SecurpassLauncher
import unnamed.SessionSection
import unnamed.DismissibleDialog
import unnamed.createHomeIntent
import unnamed.errorCategory
import unnamed.errorDescription
import unnamed.toErrorIcon
import unnamed.hideKeyboard
import unnamed.isFeatureEnabled
import unnamed.launchWithLauncher
import unnamed.launchReEnrolment
import io.reactivex.rxjava3.kotlin.plusAssign
import unnamed.showBottomSheet
import unnamed.showSingleChoiceSheet
import unnamed.showToast
import unnamed.startActivityAnimated
import unnamed.textResource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Affichage de l'écran de login et de mot de passe.
 */
internal class LoginActivity : MvpActivity<LoginView, LoginPresenter>(),
        LoginView,
        ItemEventListener, LoginActivityHost, LoginCallback,
        AuthenticationActionListener by GlobalContext.get().get<AuthenticationActionListener>() {

    /**
     * Backing value returned by isLoginBlocked(); it starts false and no method in this class
     * assigns it.
     */
    private var isLoginBlocked = false

    /**
     * The last state accepted by navigateToStep, and null before the first one. It drives the
     * repeat check, the options menu, the biometric re-run in onResume and the cast in
     * continueAfterSuccess.
     */
    private var currentScreen: AuthenticationState? = null

    /**
     * Set by showState and kept so stopLoading can cancel it. onStop clears it without cancelling.
     * onPause reads it as a sign that a prompt was shown.
     */
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Indique qu'il faut relancer la biométrie au retour de pause.
     */
    private var biometricResumePending: Boolean = false

    /**
     * The sheet last reported by onItemChecked. It is cleared only by onItemClicked with the same
     * sheet. Its flags decide whether back, clearFields and the options menu go through to the
     * presenter.
     */
    private var passwordSheetListener: DismissibleDialog? = null

    /**
     * Resolved by Koin on first access and also exposed as presenter, so the MVP base and this
     * class talk to the same instance.
     */
    private val loginViewModel: LoginPresenter by inject()

    override val menuResId: Int = LoginMenus.aw_login

    /**
     * NONE skips synchronization, so the binding must be touched only on the main thread. It is
     * inflated on first use, which is the setContentView call in onInit.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AwLoginPasswordBinding.inflate(layoutInflater) }

    override val screenType: SessionSection = SessionSection.AUTHENT

    /**
     * Returns the SecurPass screens as Single<Intent>. These are consumed by startSecurPassFlow.
     */
    private val securPassStarter: SecurpassLauncher by inject()

    /**
     * Holds the SecurPass subscriptions. onStop clears it, which disposes any Single still
     * pending.
     */
    private val disposables = CompositeDisposable()

    private val loginNavigator: LoginNavigator by inject()

    /**
     * Called only from applyHapticFeedback, and only when the haptic feature flag is on.
     */
    private val hapticFeedback: PaymentActionListener by inject()

    /**
     * Launcher du parcours d'oubli d'identifiants.
     */
    private val forgotCredentialLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // A missing data intent or a missing extra both give -1, which matches no branch, so
            // nothing happens. Results other than RESULT_OK are ignored entirely.
            when (result.data?.getIntExtra("forgot_credential_result", -1) ?: -1) {
                // Both handled codes first put the loading fragment back so the container is not
                // left on a stale step while the presenter reacts.
                100 -> {
                    showFragment(this, LoginLoadingFragment.newInstance())
                    // the SecurPass choice: the presenter's hideLoader starts the log in of the reset with SecurPass
                    loginViewModel.hideLoader()
                }
                101 -> {
                    trackForgotPasswordDisplay()
                    showFragment(this, LoginLoadingFragment.newInstance())
                    // back to the login home, where the new password is typed, as at the end of the reset with SecurPass
                    loginViewModel.showLoader()
                }
            }
        }
    }

    /**
     * Launcher pour processus de réinitialisation du mot de passe par SecurPass.
     */
    private val resetPasswordLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // Any result other than RESULT_OK, including a cancel, closes the login activity. The session was closed
            // with the reset: back to the login home (the biometric prompt would need the old password stored).
            loginViewModel.showLoader()
        } else {
            // setResult is not called here, so the caller gets whatever result was set earlier, or
            // the platform default of RESULT_CANCELED.
            finish()
        }
    }

    /**
     * Used by launchReEnrolment when the state is Dismissed. Its code is routed through
     * handleSecurPassResult.
     */
    private val securPassResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleSecurPassResult(result.resultCode)
    }

    /**
     * Receives the SecurPass transaction and confirmation screens launched by startSecurPassFlow.
     * Their result code is decoded by handleLoginResult.
     */
    private val loginResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleLoginResult(result.resultCode)
    }

    /**
     * success is true only from handleSuccessScreen. It is false from showFailure and from the
     * non-authentication branch of navigateTo(Error).
     */
    private fun applyHapticFeedback(success: Boolean) {
        if (configuration.isFeatureEnabled(LoginFeature.AUTHENT_HAPTIC_FEEDBACK)) {
            if (success) {
                hapticFeedback.onConfirm()
            } else {
                hapticFeedback.onCancel2()
            }
        }
    }

    /**
     * Every fragment is tagged with its class simple name. That is how showMessage and showDialog
     * can later remove LoginLoadingFragment or IdentifierFragment with removeFragmentByTag. Each
     * call replaces whatever occupies login_fragment_container.
     */
    private fun showFragment(activity: FragmentActivity, fragment: Fragment) {
        val simpleName = fragment::class.simpleName
        activity.replaceFragment(
                LoginIds.login_fragment_container,
                fragment,
                0,
                0,
                0,
                0,
                allowStateLoss = true,
                tag = simpleName
        )
    }

    /**
     * Checks are made in this order. An inactive SecurPass finishes with code 3. A definitive lock
     * during the strong-authentication step shows the OTP SMS sheet, and any other definitive lock
     * shows the locked sheet. A temporary lock returns to the username with the message, or "" if
     * the message is null. An IllegalStateException finishes with the fixed error strings.
     * Anything else, null included, finishes with an icon and text derived from the throwable.
     * Example: showGenericFailure passes null with 3, so it reaches the last branch and finishes
     * with code 3.
     */
    private fun handleLoginError(throwable: Throwable?, resultCode: Int) {
        // Dismisses the toaster and cancels any biometric prompt before any error path, so no
        // prompt stays open over the sheet or after finishing.
        stopLoading()
        if (throwable is SecurpassInactiveException) {
            finishWithResult(3)
        } else {
            val locked = throwable is AuthenticationLockedException
            if (locked && loginViewModel.isStrongAuthenticationStep()) {
                showOtpSmsLockedDialog()
            } else if (locked) {
                showLockedDialog()
            } else if (throwable is AuthenticationTemporaryLockedException) {
                loginViewModel.showUsername(throwable.message.orEmpty())
            } else if (throwable is IllegalStateException) {
                finishWithError(
                        getString(LoginStrings.login_error_title),
                        getString(LoginStrings.login_error_message),
                        resultCode
                )
            } else {
                finishWithError(
                        throwable.toErrorIcon().resolveToString(this),
                        throwable.errorDescription.resolveToString(this),
                        resultCode,
                        throwable.errorCategory
                )
            }
        }
    }

    /**
     * Records the definitive-lock analytics tag, then waits for the toaster to hide before showing
     * a sheet. The sheet carries an unlock button only when unlockAction returns a pair. Go back
     * always finishes with RESULT_CANCELED.
     */
    private fun showLockedDialog() {
        tagger.tag(
                "connexion_blocage:definitif__affichageblocage:definitif",
                *arrayOf("typeErreur" to "blocage definitif : [plusieurs essais infructueux]")
        )
        binding.toaster.dismiss {
            val unlockAction = unlockAction()
            if (unlockAction == null) {
                showBottomSheet(
                        this,
                        LoginStrings.login_locked_title,
                        LoginStrings.login_locked_message,
                        BottomSheetAction(getString(LoginStrings.login_locked_go_back)) {
                            finishWithResult(RESULT_CANCELED)
                            dismiss()
                        },
                        false
                ).show()
            } else {
                showBottomSheet(
                        this,
                        LoginStrings.login_locked_title,
                        LoginStrings.login_locked_message,
                        BottomSheetActions(
                                unlockAction.first,
                                unlockAction.second,
                                getString(LoginStrings.login_locked_go_back)
                        ) {
                            finishWithResult(RESULT_CANCELED)
                            dismiss()
                        },
                        false
                ).show()
            }
        }
    }

    /**
     * The contact-advisor button navigates to LOGIN_NOT_MY_NUMBER with the SMS factor and only
     * closes the sheet, leaving this activity open. The later button finishes with
     * RESULT_CANCELED.
     */
    private fun showOtpSmsLockedDialog() {
        tagger.tag("connexion_connexion:authentificationforte:blocageotpsms__affichageconnexion:authentificationforte:blocageotpsms")
        binding.toaster.dismiss {
            showBottomSheet(
                    this,
                    LoginStrings.login_otp_sms_locked_title,
                    LoginStrings.login_otp_sms_locked_message,
                    BottomSheetActions(
                            getString(LoginStrings.login_locked_contact_advisor),
                            {
                                configuration.navigate(
                                        this@LoginActivity,
                                        NavigationKey.LOGIN_NOT_MY_NUMBER,
                                        NavigationParameters(bundle = bundleOf("EXTRA_AUTH_FACTOR" to LoginStrings.authFactorSms))
                                )
                                dismiss()
                            },
                            getString(LoginStrings.default_action_later)
                    ) {
                        finishWithResult(RESULT_CANCELED)
                        dismiss()
                    },
                    false
            ).show()
        }
    }

    /**
     * The sheet always shows the same two labels, whatever types contains. Index 0 maps to
     * PRIVATE, and any other index to the first professional entry. first throws if types has no
     * professional entry, so the caller must supply one.
     */
    private fun showServiceTypes(types: List<ServiceType>) {
        tagger.tag("connexion_application_Pageload_connexion:doublerelation")
        showSingleChoiceSheet(
                this,
                LoginStrings.login_service_type_title,
                listOf(
                        getString(LoginStrings.login_service_type_private),
                        getString(LoginStrings.login_service_type_professional)
                ),
                cancelable = false
        ) { index ->
            loginViewModel.openService(
                    if (index == 0) ServiceType.PRIVATE else types.first { it.isProfessional }
            )
        }.show()
    }

    /**
     * With skipChoice true the forgot flow receives a flag to skip its SecurPass-or-normal choice.
     * Its result comes back through forgotCredentialLauncher.
     */
    private fun launchForgotCredential(skipChoice: Boolean = false) {
        val intent = loginNavigator.forgotCredentialIntent(this)
        if (skipChoice) {
            intent.putExtra("extra_skip_choice_securpass_or_normal", true)
        }
        hideKeyboard()
        launchWithLauncher(intent, forgotCredentialLauncher)
    }

    /**
     * Its only action reopens the forgot flow with skipChoice set, then closes the message.
     */
    private fun showSecurPassRequiredDialog() {
        displayGenericMessage(
                MessageOptions(message = textResource(LoginStrings.login_securpass_required_message)),
                ActionOptions(primaryAction = {
                    launchForgotCredential(true)
                    dismiss()
                })
        )
    }

    /**
     * setResult must come before finish so the caller receives the code. The slide animation is
     * applied after finish.
     */
    private fun finishWithResult(resultCode: Int, data: Intent? = null) {
        setResult(resultCode, data)
        finish()
        overridePendingTransition(HomeAnimations.aw_slide_in_left, HomeAnimations.aw_slide_out_right)
    }

    /**
     * The caller reads the title, message and illustration from these three extras. The
     * illustration defaults to 0 when no error category is given.
     */
    private fun finishWithError(title: String?, message: String?, resultCode: Int, illustration: Int = 0) {
        val intent = Intent()
        intent.putExtra("AUTHENTICATION_LOGIN_ERROR_TITLE", title)
        intent.putExtra("AUTHENTICATION_LOGIN_ERROR_MESSAGE", message)
        intent.putExtra("AUTHENTICATION_LOGIN_ERROR_ILLUSTRATION", illustration)
        hideKeyboard()
        finishWithResult(resultCode, intent)
    }

    /**
     * Choosing renew shows PasswordFragment with the state's keys, which is the change-password
     * form rather than the plain InputPasswordFragment used by handlePasswordScreen.
     */
    private fun showChangePasswordExplanation(loginScreen: AuthenticationState.Password) {
        val renewLabel = getString(LoginStrings.login_change_password_renew_button)
        val renewAction = BottomSheetAction(renewLabel) {
            showFragment(this@LoginActivity, PasswordFragment.create(loginScreen.keys))
            dismiss()
        }
        val title = getString(LoginStrings.login_change_password_explain_title)
        showBottomSheet(
                this,
                title,
                getString(LoginStrings.login_change_password_explain_message),
                renewAction,
                false
        ).show()
    }

    /**
     * When onboarding is required the activity hands over to OnBoardingActivity instead of
     * returning RESULT_OK itself.
     */
    private fun finishLogin(successScreen: AuthenticationState.Success) {
        if (successScreen.onboarding) {
            launchOnBoarding()
        } else {
            finishWithSuccess()
        }
    }

    /**
     * Returns a label and action pair, or null when the caller passes false or the LOST_PASSWORD
     * feature is off. Example: showError(msg, false) gets null, so its sheet has only the go-back
     * button.
     */
    private fun unlockAction(shouldDisplayUnlockButton: Boolean = true): Pair<CharSequence, BottomSheetDialog.() -> Unit>? =
            if (shouldDisplayUnlockButton && configuration.isFeatureEnabled(LoginFeature.LOST_PASSWORD)) {
                getString(LoginStrings.login_locked_unlock) to {
                    unlockAccount()
                    dismiss()
                }
            } else {
                null
            }

    /**
     * When biometry is set, startBiometricLogin runs as a side effect before the fragment is
     * built. The mode is passed to the fragment as its ordinal.
     */
    private fun createPasswordFragment(loginScreen: AuthenticationState.Password): InputPasswordFragment {
        if (loginScreen.biometry) {
            startBiometricLogin()
        }
        return InputPasswordFragment.newInstance(
                loginScreen.keys,
                loginScreen.fallback,
                (if (loginScreen.isTemporary) PasswordMode.TemporaryPassword else PasswordMode.Default).ordinal
        )
    }

    private fun startResetPasswordWithSecurPass() {
        launchWithLauncher(
                configuration.createIntent(this, NavigationKey.RESET_PASSWORD_WITH_SECURPASS),
                resetPasswordLauncher
        )
    }

    /**
     * change selects the explanation sheet. Otherwise the input fragment is shown directly, and it
     * may also start biometrics.
     */
    private fun handlePasswordScreen(loginScreen: AuthenticationState.Password) {
        if (loginScreen.change) {
            showChangePasswordExplanation(loginScreen)
        } else {
            showFragment(this, createPasswordFragment(loginScreen))
        }
    }

    /**
     * Decodes the SecurPass screen result: OK goes to biometrics, 3 aborts, 4 goes to onboarding,
     * 5 clears the fields, and any other code, cancel included, is treated as a cancel.
     */
    private fun handleLoginResult(resultCode: Int) {
        when (resultCode) {
            RESULT_OK -> loginViewModel.showBiometric()
            3 -> loginViewModel.abort()
            4 -> launchOnBoarding()
            5 -> loginViewModel.clearFields()
            else -> loginViewModel.onCancel()
        }
    }

    /**
     * Only cancel and 3 are acted on, so RESULT_OK or any other code from re-enrolment leaves the
     * screen as it is. Cancel goes through clearFields, so a fullscreen sheet suppresses it.
     */
    private fun handleSecurPassResult(resultCode: Int) {
        when (resultCode) {
            RESULT_CANCELED -> clearFields()
            3 -> loginViewModel.abort()
        }
    }

    /**
     * Feedback and keyboard hiding run first. After that, forgot-password success takes priority
     * over the SecurPass reset, which takes priority over finishing the login.
     */
    private fun handleSuccessScreen(successScreen: AuthenticationState.Success) {
        applyHapticFeedback(true)
        hideKeyboard()
        if (successScreen.showForgotPasswordSuccess) {
            displayForgotPasswordSuccess()
        } else if (successScreen.resetPasswordWithSecurPass) {
            startResetPasswordWithSecurPass()
        } else {
            finishLogin(successScreen)
        }
    }

    /**
     * Returns RESULT_OK with the redirect in EXTRA_REDIRECT. Unlike finishWithResult, it sets no
     * custom transition.
     */
    private fun finishWithRedirectUri(tppScreen: AuthenticationState.Tpp) {
        hideKeyboard()
        Timber.d("TPP redirect uri is ${tppScreen.redirect}")
        val intent = Intent()
        intent.putExtra("EXTRA_REDIRECT", tppScreen.redirect)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Failures reported this way finish, when they finish, with result code 2.
     */
    override fun showFailure(throwable: Throwable?) {
        applyHapticFeedback(false)
        handleLoginError(throwable, 2)
    }

    /**
     * The main executor delivers the prompt callbacks on the UI thread. The prompt is kept so
     * stopLoading can cancel it and onPause can see that one is active.
     */
    override fun showState(biometricPromptModel: PromptBundle) {
        biometricPrompt = BiometricPrompt(
                this,
                ContextCompat.getMainExecutor(this),
                biometricPromptModel.callback
        ).also {
            it.authenticate(biometricPromptModel.promptInfo, biometricPromptModel.cryptoObject)
        }
    }

    /**
     * Besides recording the sheet, this passes enabled to configureToolbar.
     */
    override fun onItemChecked(listener: DismissibleDialog, enabled: Boolean) {
        passwordSheetListener = listener
        configureToolbar(enabled, false)
    }

    /**
     * A null sheet makes the comparison true, so the presenter is told to cancel. Only a sheet
     * that reports fullscreen blocks the cancel.
     */
    override fun clearFields() {
        if (passwordSheetListener?.isFullscreen() != true) {
            loginViewModel.onCancel()
        }
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes the result OnBoardingActivity sets on to whoever started
     * this activity. This activity then finishes with a fade. Any onboarding step received in this
     * intent is copied across.
     */
    fun launchOnBoarding() {
        Timber.d("Calling OnBoarding activity")
        val onBoardingStep = intent.getStringExtra("EXTRA_ONBOARDING_STEP")
        val onBoardingIntent = Intent(this, OnBoardingActivity::class.java)
        onBoardingIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        if (onBoardingStep != null) {
            onBoardingIntent.putExtra("EXTRA_ONBOARDING_STEP", onBoardingStep)
        }
        startActivity(onBoardingIntent, null)
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Always returns true, so back is always consumed here. The presenter gets a cancel unless a
     * sheet is present and reports itself dismissible, and a null sheet counts as not dismissible.
     */
    override fun handleBackPress(): Boolean {
        if (passwordSheetListener?.isDismissible() != true) {
            loginViewModel.onCancel()
        }
        return true
    }

    /**
     * The layout must be set before any fragment work. Each optional extra is forwarded to the
     * presenter only when present, and the loading fragment is shown last while the presenter
     * works out the first state.
     */
    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        configureToolbar(false, false)

        intent.getStringExtra("EXTRA_USER_LOGIN")?.let {
            loginViewModel.showCredentials(it, intent.getStringExtra("EXTRA_SECONDARY_ID_LOGIN"))
        }
        intent.getStringExtra("AUTHENTICATION_STEP_UP_TOKEN_HINT")?.let {
            loginViewModel.showEmail(it)
        }
        intent.getStringExtra("EXTRA_BANK_CODE")?.let {
            loginViewModel.showPassword(it)
        }
        // EXTRA_PHASE is read as an ordinal of PasswordResetPhase, and an out-of-range value
        // throws. When the extra is absent, the first phase (index 0) is used.
        loginViewModel.showInfo(PasswordResetPhase.values()[intent.getIntExtra("EXTRA_PHASE", 0)])
        // A missing extra gives false.
        loginViewModel.setRememberMe(intent.getBooleanExtra("EXTRA_CHOOSE_IDENTIFIER", false))

        showFragment(this, LoginLoadingFragment.newInstance())
    }

    /**
     * Despite the name, this opens the home screen with an animation and finishes the login
     * activity.
     */
    override fun hideLoading() {
        hideKeyboard()
        startActivityAnimated(createHomeIntent(this, configuration))
        overridePendingTransition(HomeAnimations.aw_slide_in_left, HomeAnimations.aw_slide_out_right)
        finish()
    }

    /**
     * Handles the temporary lock. The tag is recorded first, then the sheet appears after the
     * toaster hides. Its go-back action closes the activity without calling setResult, so the
     * caller receives the default result. The caller decides whether an unlock button may appear.
     */
    override fun showError(message: Message, shouldDisplayUnlockButton: Boolean) {
        tagger.tag(
                "connexion_blocage:temporaire__affichageblocage:temporaire",
                *arrayOf("typeErreur" to "blocage temporaire : [plusieurs essais infructueux]")
        )
        binding.toaster.dismiss {
            val unlockAction = unlockAction(shouldDisplayUnlockButton)
            if (unlockAction == null) {
                showBottomSheet(
                        this,
                        getString(LoginStrings.login_temporary_locked_title),
                        action = BottomSheetAction(getString(LoginStrings.login_locked_go_back)) {
                            this@LoginActivity.hideKeyboard()
                            this@LoginActivity.finish()
                            this@LoginActivity.overridePendingTransition(
                                    HomeAnimations.aw_slide_in_left,
                                    HomeAnimations.aw_slide_out_right
                            )
                            dismiss()
                        },
                        cancelable = false
                ).show()
            } else {
                showBottomSheet(
                        this,
                        getString(LoginStrings.login_temporary_locked_title),
                        action = BottomSheetActions(
                                unlockAction.first,
                                unlockAction.second,
                                getString(LoginStrings.login_locked_go_back)
                        ) {
                            this@LoginActivity.hideKeyboard()
                            this@LoginActivity.finish()
                            this@LoginActivity.overridePendingTransition(
                                    HomeAnimations.aw_slide_in_left,
                                    HomeAnimations.aw_slide_out_right
                            )
                            dismiss()
                        },
                        cancelable = false
                ).show()
            }
        }
    }

    /**
     * Sets RESULT_OK with no data intent. This is the final step of finishLogin when no onboarding
     * is needed.
     */
    fun finishWithSuccess() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(HomeAnimations.aw_slide_in_left, HomeAnimations.aw_slide_out_right)
    }

    /**
     * Removes the loading fragment by the tag showFragment gave it, shows the toaster, then opens
     * the SecurPass transaction screen.
     */
    override fun showMessage(transactionId: String, resend: Boolean) {
        val simpleName = LoginLoadingFragment().javaClass.simpleName
        removeFragmentByTag(simpleName)
        binding.toaster.showResourceMessage()
        startSecurPassFlow(securPassStarter.prepareTransactionView(this, transactionId, resend))
    }

    /**
     * Any throwable that is not an AuthenticationException gets a generic error whose button
     * closes the activity. An AuthenticationException opens the SecurPass-required message only
     * for SECURPASS logins, and does nothing otherwise.
     */
    override fun navigateTo(errorState: AuthenticationState.Error) {
        if (errorState.throwable !is AuthenticationException) {
            applyHapticFeedback(false)
            displayGenericError(errorState.throwable, onPositiveClick = {
                this@LoginActivity.finish()
            }, positiveButtonText = null)
        } else if (errorState.loginType == LoginType.SECURPASS) {
            showSecurPassRequiredDialog()
        }
    }

    /**
     * Lance la saisie de mot de passe par biométrie.
     */
    @TargetApi(23)
    override fun startBiometricLogin() {
        // Requests the fingerprint permission and, once granted, asks the presenter to navigate
        // home. A denial shows the permission dialog. An invalid key falls back to the password
        // screen, while an IllegalStateException is only logged.
        try {
            withPermissions(arrayOf("android.permission.USE_FINGERPRINT")) {
                deniedDialog(LoginStrings.login_biometric_permission_title, LoginStrings.login_biometric_permission_message, true)
                onGranted {
                    loginViewModel.navigateHome()
                }
            }
        } catch (ike: InvalidKeyException) {
            Timber.e(ike, "Invalid key, redirect to password")
            loginViewModel.showPasswordScreen()
        } catch (ise: IllegalStateException) {
            // l'erreur est seulement tracée
            Timber.e(ise, "Error accessing key, possibly because biometric authentication has been disabled on the phone since last time")
        }
    }

    /**
     * Marks a resume re-run only when the biometric step is current and a prompt was created. That
     * flag survives onStop, which clears the prompt.
     */
    override fun onPause() {
        super.onPause()
        if (currentScreen is AuthenticationState.Completed && biometricPrompt != null) {
            biometricResumePending = true
        }
    }

    /**
     * The menu is shown unless the step is Completed or a sheet reports itself not cancelable. A
     * null sheet allows it.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean =
            AuthenticationState.Completed != currentScreen && passwordSheetListener?.isCancelable() != false

    /**
     * Réaffiche l'écran courant si la biométrie était en cours lors de la mise en pause.
     */
    override fun onResume() {
        super.onResume()

        if (biometricResumePending) {
            biometricResumePending = false
            currentScreen?.let {
                // Passing force=true is needed here, because currentScreen has not changed and the
                // same-screen check in navigateToStep would otherwise drop the call. Re-dispatching
                // the Complete screen restarts the biometric login.
                navigateToStep(it, true)
            }
        }
    }

    /**
     * The prompt reference is dropped without cancelling it, and pending SecurPass Singles are
     * disposed, so their intents are never launched after a stop.
     */
    override fun onStop() {
        super.onStop()
        biometricPrompt = null
        disposables.clear()
    }

    /**
     * Called from handleLoginError before every error path.
     */
    override fun stopLoading() {
        binding.toaster.dismiss()
        biometricPrompt?.cancelAuthentication()
        biometricPrompt = null
    }

    /**
     * Affichage du bon écran en fonction du statut.
     *
     * @param loginScreen l'écran demandé.
     * @param force force le traitement du changement d'écran même s'il est identique à l'écran actuel.
     */
    override fun navigateToStep(loginScreen: AuthenticationState, force: Boolean) {
        // Comparison uses the states' equals, so an equal new state is ignored unless force is
        // set. invalidateOptionsMenu runs after the change so onPrepareOptionsMenu sees the new
        // currentScreen.
        if (!force && loginScreen == currentScreen) {
            Timber.d("Repeated screen is $loginScreen")
        } else {
            Timber.d("Login screen is $loginScreen")
            currentScreen = loginScreen
            when (loginScreen) {
                is AuthenticationState.Success -> handleSuccessScreen(loginScreen)
                is AuthenticationState.Tpp -> finishWithRedirectUri(loginScreen)
                else -> navigateTo(loginScreen)
            }
            invalidateOptionsMenu()
        }
    }

    /**
     * Removes the identifier fragment by its class-name tag, then opens the SecurPass confirmation
     * screen with the state's transaction id and fallback.
     */
    override fun showDialog(securPassConf: AuthenticationState.SecurPassInBand) {
        val simpleName = IdentifierFragment().javaClass.simpleName
        removeFragmentByTag(simpleName)
        binding.toaster.showResourceMessage()
        startSecurPassFlow(securPassStarter.prepareConfirmationView(this, securPassConf.transactionId, securPassConf.fallback))
    }

    /**
     * Only the sheet that was recorded releases the toolbar. A different sheet is ignored.
     */
    override fun onItemClicked(listener: DismissibleDialog) {
        if (passwordSheetListener == listener) {
            passwordSheetListener = null
            configureToolbar(false, false)
        }
    }

    /**
     * Opens the forgot-credential flow without skipping its choice, then applies the slide
     * transition.
     */
    fun unlockAccount() {
        launchForgotCredential()
        overridePendingTransition(HomeAnimations.aw_slide_in_left, HomeAnimations.aw_slide_out_right)
    }

    /**
     * Every change runs only after the toaster has finished hiding. Success and Tpp are handled in
     * navigateToStep, so they reach the else branch here.
     */
    private fun navigateTo(loginScreen: AuthenticationState) {
        // Each branch runs inside the toaster's dismiss callback, so the new step appears only
        // once the toaster is gone.
        binding.toaster.dismiss {
            when (loginScreen) {
                AuthenticationState.Skipped -> showFragment(this, UserSelectionFragment.newInstance())
                AuthenticationState.BankSelection -> showFragment(this, BankSelectionFragment.newInstance())
                AuthenticationState.Maintenance -> showFragment(this, MaintenanceFragment.newInstance())
                is AuthenticationState.Login ->
                    showFragment(this, IdentifierFragment.newInstance(loginScreen.userId))
                is AuthenticationState.Password -> handlePasswordScreen(loginScreen)
                is AuthenticationState.ClientTypeSelection -> showServiceTypes(loginScreen.types)
                is AuthenticationState.Redirect -> showFragment(this, ProfessionalRedirectionFragment.create())
                is AuthenticationState.ProfessionalRedirection ->
                    showFragment(this, ProfessionalRedirectionFragment.create())
                is AuthenticationState.SecondaryId -> showFragment(this, SecondaryIdFragment.create())
                is AuthenticationState.Emv -> showFragment(
                        this,
                        EmvOtpFragment.newInstance(loginScreen.fallback, loginScreen.mode.name, loginScreen.challenge)
                )
                is AuthenticationState.Sms -> showFragment(
                        this,
                        SmsCodeFragment.newInstance(
                                loginScreen.phoneNumber,
                                loginScreen.otpSizeMin,
                                loginScreen.otpSizeMax,
                                loginScreen.fallback
                        )
                )
                is AuthenticationState.Email -> showFragment(
                        this,
                        EmailOtpFragment.newInstance(
                                loginScreen.emailAddress,
                                loginScreen.otpSizeMin,
                                loginScreen.otpSizeMax,
                                loginScreen.fallback
                        )
                )
                is AuthenticationState.SecurPassOutBand -> showFragment(
                        this,
                        SecurPassFragment.newInstance(loginScreen.friendlyName, loginScreen.fallback)
                )
                // Starts SecurPass re-enrolment. Its result goes to securPassResultLauncher.
                AuthenticationState.Dismissed -> launchReEnrolment(securPassResultLauncher)
                is AuthenticationState.SecurPassInBand -> loginViewModel.showLoginError(loginScreen)
                // This is the branch the onResume re-dispatch reaches.
                AuthenticationState.Completed -> startBiometricLogin()
                is AuthenticationState.Biometry -> showFragment(this, BiometryResetFragment())
                is AuthenticationState.Warning -> showToast(getString(loginScreen.message))
                is AuthenticationState.Error -> navigateTo(loginScreen)
                is AuthenticationState.FatalError -> loginViewModel.showError(loginScreen.throwable)
                else -> Unit
            }
        }
    }

    /**
     * Records the forgot-password analytics tag. It is called only for result 101 of the forgot
     * flow.
     */
    private fun trackForgotPasswordDisplay() {
        tagger.tag(
                "connexion_aide:nouveaumotdepasse:entrezmotdepasseactuel__affichageaide:nouveaumotdepasse:entrezmotdepasseactuel",
                *arrayOf("parcoursMdp" to "mdp oublie")
        )
    }

    private fun showForgotPasswordSuccessFragment() {
        showFragment(this, ForgotPasswordSuccessFragment())
    }

    /**
     * The error branch shows a generic error and leaves the activity open. The subscription is
     * added to disposables, so onStop cancels it.
     */
    private fun startSecurPassFlow(securPassIntent: Single<Intent>) {
        disposables += securPassIntent.subscribe(
                {
                    launchWithLauncher(it, loginResultLauncher)
                },
                {
                    Timber.e(it, "Erreur SecurPass")
                    displayGenericError(it.toErrorIcon(), null, it.errorDescription)
                }
        )
    }

    private fun displayForgotPasswordSuccess() {
        binding.toaster.dismiss {
            showForgotPasswordSuccessFragment()
        }
    }

    override fun showLoginError(throwable: Throwable?) {
        handleLoginError(throwable, 0)
    }

    /**
     * Must only be called while currentScreen is a Success; any other value, null included, makes
     * the cast throw.
     */
    override fun continueAfterSuccess() {
        finishLogin(currentScreen as AuthenticationState.Success)
    }

    override fun onForgotPasswordClicked() {
        launchForgotCredential()
    }

    /**
     * Passes null with code 3, so handleLoginError ends in its generic branch.
     */
    override fun showGenericFailure() {
        handleLoginError(null, 3)
    }

    /**
     * A step closing itself hands over to the loading state, like onLoadingStarted.
     */
    override fun onDismiss() = onLoadingStarted()

    override fun onDismiss2() = onLoadingStarted()

    /**
     * Shares the loading message with onRequestStarted and both onDismiss variants.
     */
    override fun onLoadingStarted() {
        binding.toaster.showResourceMessage(LoginStrings.login_loading)
    }

    override fun onRequestStarted() {
        binding.toaster.showResourceMessage(LoginStrings.login_loading)
    }

    /**
     * Always false.
     */
    override fun isClosable(): Boolean = false

    override val presenter: LoginPresenter get() = loginViewModel

    override fun isLoginBlocked() = isLoginBlocked
}
