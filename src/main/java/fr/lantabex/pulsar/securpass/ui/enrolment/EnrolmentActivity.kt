/*
 * Hosts the SecurPass enrolment flow: a Koin-injected presenter, built from the origin and
 * onboarding flag in the launching intent's extras, drives this activity through the view methods.
 * Nearly every view method swaps one fragment into the single fragment container, so the
 * presenter's state sequence decides which screen is showing. The injected resultHandler is
 * attached in onResume and released in onPause, receives forwarded activity results, and its
 * success action parses each result intent into a message handed back to
 * presenter.onMessageReceived. The options menu and the close action depend only on
 * presenter.hasError(), which is re-evaluated whenever the menu is invalidated.
 */
package fr.lantabex.pulsar.securpass.ui.enrolment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import fr.lantabex.pulsar.sdk.domain.model.securpass.EnrolmentOriginType
import fr.lantabex.pulsar.sdk.utils.extension.android.hideKeyboard
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.replaceFragment
import fr.lantabex.pulsar.securpass.ui.biometric.enrolment.BiometricEnrolmentFragment
import fr.lantabex.pulsar.securpass.ui.card.VerifyCardFragment
import fr.lantabex.pulsar.securpass.ui.pin.PinFragment
import fr.lantabex.pulsar.securpass.ui.settings.friendlyName.SecurPassFriendlyNameFragment
import fr.lantabex.pulsar.securpass.ui.sms.OtpSmsFragment
import fr.lantabex.pulsar.securpass.ui.success.enrolment.EnrolmentConfirmationFragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ActivityCallbacks
import unnamed.AuthenticationFlowType
import unnamed.BiometricAction
import unnamed.DialKeyItem
import unnamed.EnrolmentBinding
import unnamed.EnrolmentNavigator
import unnamed.SecurPassEnrolmentPresenterContract
import unnamed.IntentParser
import unnamed.MenuResources
import unnamed.PinScreenMode
import unnamed.FriendlyNameProcessType
import unnamed.ProvisionSource
import unnamed.SecurPassNavigationContext
import unnamed.StringIds
import unnamed.SecurPassEnrolmentView
import unnamed.TransitionAnimations
import unnamed.ViewIdRegistry

class EnrolmentActivity : MvpActivity<SecurPassEnrolmentView, SecurPassEnrolmentPresenterContract>(), SecurPassEnrolmentView {

    /// Presenter
    override val presenter: SecurPassEnrolmentPresenterContract by inject {
        // The lambda runs on first access to presenter, not at construction, so both values are
        // read from the intent's extras at that moment.
        parametersOf(
            getEnrolmentOrigin(),
            isFromOnboarding()
        )
    }
    /**
     * LazyThreadSafetyMode.NONE skips locking; the binding is first touched in onInit and
     * afterwards only from UI callbacks.
     */
    private val binding: EnrolmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        EnrolmentBinding.inflate(layoutInflater)
    }
    /**
     * Computed once on first use, and the same list is passed as keyList to every PinFragment this
     * activity creates.
     */
    private val requiredPermissions: List<String> by lazy {
        DialKeyItem.getKeysCopy()
    }

    /**
     * Its lifecycle calls are tied to onCreate, onResume, onPause and onActivityResult below.
     */
    private val resultHandler: ActivityCallbacks by inject()

    override val isBackEnabled = false

    /**
     * With no extras the index is DEFAULT.ordinal. With extras but no "ENROLMENT_ORIGIN" key,
     * Bundle.getInt returns 0 and the first enum constant is picked. A stored int outside the
     * enum's range throws.
     */
    private fun getEnrolmentOrigin(): EnrolmentOriginType {
        return EnrolmentOriginType.values()[intent?.extras?.getInt("ENROLMENT_ORIGIN")
            ?: EnrolmentOriginType.DEFAULT.ordinal]
    }

    /**
     * Only installs the layout and a toolbar without the up arrow; no fragment is added here, the
     * first screen comes from the presenter.
     */
    override fun onInit(bundle: Bundle?) {
        setContentView(binding.root)

        initToolbar(homeAsUp = false)
    }

    /**
     * The presenter calls this first in start(), so the consent request through resultHandler
     * begins before the account status is loaded.
     */
    override fun hideContent() {
        resultHandler.requestConsent(this)
    }

    override fun showErrorPage() {
        // The presenter calls this when the loaded account state reports an error.
        EnrolmentNavigator.showErrorScreen(this)
    }

    /**
     * Ends the activity with result code 3 and returns true.
     */
    override fun hideError(): Boolean {
        finishWithResult(3)
        return true
    }

    /**
     * Does nothing unless the presenter reports hasError(); in that case the activity ends with
     * result code 3.
     */
    override fun onCloseClicked() {
        if (presenter.hasError()) {
            finishWithResult(3)
        }
    }

    /**
     * Shows the SMS OTP screen; the presenter calls it on the Pending state and passes whether the
     * account has an agency invitation, which becomes isInvitedFromAgency.
     */
    override fun setButtonEnabled(withRetryButton: Boolean) {
        replaceFragment(
            frameId = ViewIdRegistry.fragmentContainer,
            fragment = OtpSmsFragment.newInstance(
                isInvitedFromAgency = withRetryButton,
                cancelable = true
            ),
            enter = TransitionAnimations.enterAnimation,
            exit = TransitionAnimations.exitAnimation
        )
    }

    /**
     * Shows the enrolment confirmation; isFromOnBoarding is always false here, whatever the intent
     * says.
     */
    override fun setRefreshing(isBiometrySet: Boolean) {
        replaceFragment(
            frameId = ViewIdRegistry.fragmentContainer,
            fragment = EnrolmentConfirmationFragment.newInstance(
                confirmProcessType = BiometricAction.ENROLMENT,
                isBiometryActivated = isBiometrySet,
                isFromOnBoarding = false
            )
        )
    }

    /**
     * PIN creation screen shown when PinCreation follows a Failed state; it uses the pop
     * animations and forwards the state's displayDifferentPinError flag.
     */
    override fun setLoading(withWrongInputError: Boolean) {
        replaceFragment(
            frameId = ViewIdRegistry.fragmentContainer,
            fragment = PinFragment.create(
                navigationInformation = SecurPassNavigationContext(
                    pinType = PinScreenMode.CREATION,
                    pinProcessType = AuthenticationFlowType.ENROLMENT,
                    isFromOnBoarding = isFromOnboarding()
                ),
                keyList = requiredPermissions,
                displayDifferentPinError = withWrongInputError
            ),
            enter = TransitionAnimations.popEnterAnimation,
            exit = TransitionAnimations.popExitAnimation
        )
    }

    /**
     * PIN creation screen for every other path into PinCreation, with the regular animations and
     * no error flag.
     */
    override fun showDialog() {
        replaceFragment(
            frameId = ViewIdRegistry.fragmentContainer,
            fragment = PinFragment.create(
                navigationInformation = SecurPassNavigationContext(
                    pinType = PinScreenMode.CREATION,
                    pinProcessType = AuthenticationFlowType.ENROLMENT,
                    isFromOnBoarding = isFromOnboarding()
                ),
                keyList = requiredPermissions
            ),
            enter = TransitionAnimations.enterAnimation,
            exit = TransitionAnimations.exitAnimation
        )
    }

    /**
     * The presenter calls this on Pending only when permissionGranted is true. A denial finishes
     * the activity; a grant changes nothing here.
     */
    override fun showEmptyState() {
        withPermissions(arrayOf(Manifest.permission.READ_PHONE_STATE)) {
            deniedDialog(
                title = StringIds.permissionGrantedMessage,
                message = StringIds.permissionDeniedMessage,
                rationaleRequired = true
            )
            onGranted { }
            onDenied {
                finish()
            }
        }
    }

    override fun showSuccess() {
        // Paired with showRetry: the presenter shows the loader before risk collection and hides
        // it when collection completes.
        binding.loader.hide()
    }

    override fun showRetry() {
        binding.loader.showRes()
    }

    /**
     * Unlike the other screens, the friendly-name fragment is added on top of the container rather
     * than replacing it; eligibilityType is not used.
     */
    override fun showOffer(eligibilityType: ProvisionSource) {
        addFragment(
            frameId = ViewIdRegistry.fragmentContainer,
            fragment = SecurPassFriendlyNameFragment.newInstance(
                friendlyNameProcessType = FriendlyNameProcessType.ENROLMENT,
                isOnBoarding = false,
                cancelable = false
            )
        )
    }

    /**
     * Confirmation PIN screen, shown when the enrolment state becomes Failed.
     */
    override fun showProgress() {
        replaceFragment(
            frameId = ViewIdRegistry.fragmentContainer,
            fragment = PinFragment.create(
                navigationInformation = SecurPassNavigationContext(
                    pinType = PinScreenMode.CREATION_CONFIRMATION,
                    pinProcessType = AuthenticationFlowType.ENROLMENT,
                    isFromOnBoarding = isFromOnboarding()
                ),
                keyList = requiredPermissions
            ),
            enter = TransitionAnimations.enterAnimation,
            exit = TransitionAnimations.exitAnimation
        )
    }

    /**
     * The keyring id comes from the Biometric state and is handed straight to the fragment.
     */
    override fun showMessage(keyringId: String) {
        replaceFragment(
            frameId = ViewIdRegistry.fragmentContainer,
            fragment = BiometricEnrolmentFragment.newInstance(
                keyringId = keyringId,
                cancelable = false
            ),
            enter = TransitionAnimations.enterAnimation,
            exit = TransitionAnimations.exitAnimation
        )
    }

    /**
     * Card verification screen, shown for the Completed and VerifyCard states.
     */
    override fun dismissDialog() = replaceFragment(
        frameId = ViewIdRegistry.fragmentContainer,
        fragment = VerifyCardFragment.newInstance(
            isOnBoarding = isFromOnboarding(),
            cancelable = false
        )
    )

    override fun hideKeyboard() {
        // Forces the menu to be rebuilt so menuResId and item visibility are recomputed from
        // hasError(), whose result depends on the account state the presenter loads.
        invalidateOptionsMenu()
    }

    override fun hideLoader() {
        // Called when the loaded account state doesn't allow enrolment to continue; the navigator
        // is told after finish() has been requested.
        finish()
        EnrolmentNavigator.onEnrolmentClosed(this)
    }

    /**
     * Read on each access, so the menu resource follows the presenter's current hasError() value.
     */
    override val menuResId get() = if (presenter.hasError()) MenuResources.enrolmentMenu else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The IntentParser is resolved only when a result arrives; a null parse result is dropped
        // and the presenter isn't called.
        resultHandler.setSuccessAction(this) { resultIntent ->
            val resolver: IntentParser by inject()
            resolver
                .parse(resultIntent)?.let { message ->
                    presenter.onMessageReceived(message)
                }
        }
    }

    override fun onPause() {
        super.onPause()

        // Releases the handler on every pause; onResume attaches it again, so it stays bound only
        // while the activity is in the foreground.
        resultHandler.onDestroy(this)
    }

    override fun onResume() {
        super.onResume()

        resultHandler.onAttachActivity(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after the superclass so the handler sees every result, including any the
        // consent request produces.
        resultHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Without an error the menu is not inflated at all, but returning true still reports the
        // menu as handled.
        return if (presenter.hasError()) {
            super.onCreateOptionsMenu(menu)
        } else {
            true
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // A missing item is ignored through the safe call; otherwise its visibility tracks
        // hasError().
        menu.findItem(ViewIdRegistry.optionsItem)?.isVisible = presenter.hasError()
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Close the activity with a given result code
     */
    fun finishWithResult(resultCode: Int) {
        // The result code must be set before finish() to reach the caller.
        setResult(resultCode)
        finish()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Any touch while a SearchView or EditText has focus hides the keyboard and clears that
        // focus; the event is then dispatched normally either way.
        if (currentFocus is SearchView || currentFocus is EditText) {
            currentFocus?.let { hideKeyboard(it) }
            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Extract `isFromOnboarding` boolean from arguments intent
     * @return boolean : True if user come from on Boarding, False otherwise
     */
    private fun isFromOnboarding(): Boolean =
        intent?.extras?.getBoolean("IS_FROM_ON_BOARDING") ?: false
}
