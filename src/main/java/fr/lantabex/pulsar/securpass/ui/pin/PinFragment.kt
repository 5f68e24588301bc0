/*
 * Shows a four-digit PIN entry screen that a presenter drives. All its settings come from the
 * fragment arguments that the companion create writes: enum ordinals, flags, a keyring id and the
 * keypad key labels. onViewCreated sets up the title, links, biometry button and virtual keypad
 * from those arguments. Each key tap goes to the presenter, and the dot indicator is redrawn from
 * presenter.getPin(), so the presenter owns the entered digits. Presenter callbacks then show
 * errors or a loader toast, or end the host activity with a result code.
 */
package fr.lantabex.pulsar.securpass.ui.pin

import unnamed.openBlockedPin
import unnamed.openForgotPin
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.domain.model.securpass.ProcessContextType
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.R
import fr.lantabex.pulsar.securpass.databinding.SecurPassValidationPinBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.AuthenticationFlowType
import unnamed.DialKeyItem
import unnamed.FeatureFlag
import unnamed.OnCloseListener
import unnamed.PinScreenMode
import unnamed.PaymentActionListener
import unnamed.PinValidationResult
import unnamed.PinView
import unnamed.PluralIds
import unnamed.SecurPassNavigationContext
import unnamed.StringIds
import unnamed.fromHtml
import unnamed.hasFeature
import unnamed.hideKeyboard
import unnamed.playError
import unnamed.setupKeyGrid
import unnamed.textResource
import unnamed.viewBinding

class PinFragment : MvpFragment<PinView, PinPresenterContract>(R.layout.securpass_validation_pin), PinView {

    private val binding by viewBinding(SecurPassValidationPinBinding::bind)
    private val settingsLazy: Lazy<PaymentActionListener> = inject()
    /**
     * Koin passes these four argument-derived values by position, so their order must match the
     * presenter definition's parameters. The presenter is resolved on first access, so arguments
     * must already be attached by then.
     */
    private val presenterLazy: Lazy<PinPresenterContract> = inject {
        parametersOf(pinProcessType, pinType, processContext, isBiometryOn)
    }
    /**
     * Reads the cancel flag once. On API 33 and above, the typed getter returns false for a
     * missing key. Below that, the untyped value is cast, and a missing or non-Boolean value gives
     * null, which the elvis turns into false.
     */
    private val cancelableLazy = lazy {
        arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getBoolean(ARG_CANCELABLE)
            } else {
                @Suppress("DEPRECATION") bundle.get(ARG_CANCELABLE) as? Boolean
            }
        } ?: false
    }
    /**
     * Cancelable screens expose the cancel icon as the menu resource; otherwise menuResId is null.
     */
    private val cancelIconLazy = lazy { if (isCancelable) R.drawable.ic_cancel else null }
    /**
     * Recomputed from arguments on every access. getInt returns 0 for a missing key, so the throw
     * only fires when arguments are null. An ordinal outside the enum range throws
     * ArrayIndexOutOfBoundsException.
     */
    private val pinProcessType: AuthenticationFlowType
        get() = arguments?.getInt(PIN_PROCESS_VALUE)?.let {
            AuthenticationFlowType.values()[it]
        } ?: throw IllegalStateException("Missing PinProcessType")
    /**
     * Null arguments fall back to CREATION. With arguments present but no key, the default 0
     * selects the first declared constant.
     */
    private val pinType: PinScreenMode
        get() = arguments?.getInt(PIN_TYPE_VALUE, 0)?.let {
            PinScreenMode.values()[it]
        } ?: PinScreenMode.CREATION
    /**
     * Only null arguments select UNKNOWN. A missing key with arguments present yields ordinal 0.
     */
    private val processContext: ProcessContextType
        get() = ProcessContextType.values()
            .get(arguments?.getInt(ARG_PROCESS_CONTEXT) ?: ProcessContextType.UNKNOWN.ordinal)
    private val isCancelable: Boolean
        get() = cancelableLazy.value
    private val hasDifferentPinError: Boolean
        get() = arguments?.getBoolean(ARG_DIFFERENT_PIN_ERROR) ?: false
    private val isFallbackAvailable: Boolean
        get() = arguments?.getBoolean(ARG_IS_FALLBACK_AVAILABLE) ?: false
    private val pinSettings: PaymentActionListener
        get() = settingsLazy.value
    /**
     * create copies the list into an ArrayList so getStringArrayList can read it back here. Null
     * arguments or a missing key throw.
     */
    private val pinKeyList: List<String>
        get() = arguments?.getStringArrayList(PIN_KEY_LIST) ?: throw IllegalStateException("Missing Key List")
    private val keyringId: String
        get() = arguments?.getString(SECURPASS_KEYRING_ID).orEmpty()
    private val isBiometryOn: Boolean
        get() = arguments?.getBoolean(ARG_IS_BIOMETRY_ON) ?: false

    override val presenter: PinPresenterContract
        get() = presenterLazy.value

    override val menuResId: Int?
        get() = cancelIconLazy.value

    /**
     * Notifies the presenter through onSubmit before reporting the screen as dismissible; it
     * always returns true.
     */
    override fun isDismissible(): Boolean {
        presenter.onSubmit()
        return true
    }

    /**
     * The title, forgotten-PIN link, description, criteria box, biometry button and loader
     * visibility are all driven by flags on pinType. A screen mode's look is set by those flags,
     * not by branches here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // title is an optional string resource; when it is null, the text view receives null
            // and shows nothing.
            title.text = pinType.title?.let(::getString)?.fromHtml()
            forgottenPin.isVisible = pinType.isForgetPinVisible
            description.isVisible = pinType.isDescriptionVisible
            fallback.isVisible = isFallbackAvailable
        }

        setupVirtualKeyboard()
        binding.clearButton.setOnClickListener(this::onClearClicked)
        binding.fallback.setOnClickListener(this::onFallbackClicked)
        binding.forgottenPin.setOnClickListener(this::onForgottenPinClicked)
        // Seeds the indicator with the digits the presenter already holds, for example when the
        // view is rebuilt while the presenter lives on.
        binding.pinView.setCodeLength(PIN_LENGTH, presenter.getPin())
        binding.infoBoxCriteria.isVisible = pinType.isMentionVisible
        binding.errorMessage.isGone = true

        binding.biometry.apply {
            // Both conditions must hold: the mode allows biometrics and the caller enabled
            // biometry in the navigation context.
            isVisible = pinType.isBiometricVisible && isBiometryOn
            setOnClickListener(::onBiometryClicked)
        }

        // Set only through create's displayDifferentPinError. The message stays until the next key
        // tap hides errorMessage.
        if (hasDifferentPinError) {
            showDifferentPinError()
        }

        (activity as? AppCompatActivity)?.apply {
            // Installs this screen's toolbar as the support action bar and hides its home icon.
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowHomeEnabled(false)
        }
    }

    override fun showFailure(error: Throwable) {
        displayGenericError(error, message = textResource(StringIds.genericError))
    }

    override fun hideLoading() {
        binding.toaster.dismiss()
    }

    override fun showHelp() {
        openForgotPin(requireActivity())
    }

    /**
     * Only modes flagged isLoaderVisible show the in-progress toast, while hideLoading dismisses
     * it unconditionally.
     */
    override fun showLoading() {
        if (pinType.isLoaderVisible) {
            binding.toaster.showResourceMessage(StringIds.pinCheckInProgress)
        }
    }

    /**
     * Ends the host with RESULT_CANCELED. The safe call skips this when the fragment is already
     * detached.
     */
    override fun showPinPad() {
        activity?.apply {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Unlike its neighbours, requireActivity throws when the fragment is detached. It ends the
     * host with RESULT_BLOCKED_PIN.
     */
    override fun clearPin() {
        requireActivity().apply {
            setResult(RESULT_BLOCKED_PIN)
            finish()
        }
    }

    /**
     * Starts the blocked-PIN destination with the process context and keyring id while the
     * activity is still alive, then finishes it with RESULT_SUCCESS.
     */
    override fun showSuccess() {
        activity?.let {
            openBlockedPin(it, processContext, keyringId = keyringId)
            it.setResult(RESULT_SUCCESS)
            it.finish()
        }
    }

    /**
     * Shows the message, then shakes and clears the entered digits, and turns PIN input off
     * through the presenter.
     */
    override fun showPinError(pinValidationType: PinValidationResult) {
        binding.errorMessage.text = resources.getString(StringIds.invalidPin)
        binding.errorMessage.isVisible = true
        playErrorAnimation()
        presenter.setPinEnabled(false)
    }

    /**
     * For example, nbAttempts 2 picks the plural form and formats 2 into it. The animation starts
     * first, but its digit clearing only runs when it finishes.
     */
    override fun showAttemptsLeft(nbAttempts: Int) {
        playErrorAnimation()
        binding.errorMessage.text = resources.getQuantityString(PluralIds.ATTEMPTS, nbAttempts, nbAttempts)
        binding.errorMessage.isVisible = true
        presenter.setPinEnabled(false)
    }

    /**
     * Toggles only the virtual keypad; true accepts input.
     */
    override fun setLoading(enabled: Boolean) {
        binding.virtualPasswordKeyBoard.isEnabled = enabled
    }

    /**
     * Hides the system keyboard so input comes only from the virtual keypad built from pinKeyList.
     * Each tap hides any error, hands the key value to the presenter and redraws the indicator
     * from presenter.getPin().
     */
    private fun setupVirtualKeyboard() {
        requireActivity().hideKeyboard()
        setupKeyGrid(
            binding.virtualPasswordKeyBoard,
            keys = pinKeyList,
            isEnable = stepUpFlow.hasFeature(FeatureFlag.VIRTUAL_KEYBOARD_HAPTIC_FEEDBACK),
            hapticView = pinSettings,
            onClick = { value ->
                binding.errorMessage.isGone = true
                presenter.showError(value)
                binding.pinView.updateChecked(presenter.getPin())
            },
        )
    }

    /**
     * Dismisses the loader toast, then plays the indicator's error animation. Only when it ends
     * are the presenter's digits cleared, the indicator redrawn and the optional callback run.
     */
    private fun playErrorAnimation(onFinishedAnimation: (() -> Unit)? = null) {
        hideLoading()
        binding.pinView.playError {
            presenter.clearPin()
            binding.pinView.updateChecked(presenter.getPin())
            onFinishedAnimation?.invoke()
        }
    }

    private fun showDifferentPinError() {
        binding.errorMessage.text = resources.getString(StringIds.differentPinError)
        binding.errorMessage.isVisible = true
    }

    /**
     * Calls presenter.onForgotPin, then redraws the indicator from the presenter's PIN to reflect
     * what that call changed.
     */
    private fun onClearClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onForgotPin()
        binding.pinView.updateChecked(presenter.getPin())
    }

    private fun onFallbackClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onBack()
    }

    private fun onForgottenPinClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.hideKeyboard()
    }

    private fun onBiometryClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        (activity as? OnCloseListener)?.onClose()
    }

    companion object Factory {
        /**
         * Passed to setCodeLength as the number of indicator positions.
         */
        private const val PIN_LENGTH = 4
        /**
         * Result codes that showSuccess and clearPin hand to the host activity.
         */
        private const val RESULT_SUCCESS = 3
        private const val RESULT_BLOCKED_PIN = 5

        private const val PIN_TYPE_VALUE = "PIN_TYPE_VALUE"
        private const val PIN_PROCESS_VALUE = "PIN_PROCESS_VALUE"
        private const val PIN_KEY_LIST = "PIN_KEY_LIST"
        private const val ARG_PROCESS_CONTEXT = "PROCESS_CONTEXT"
        private const val SECURPASS_KEYRING_ID = "SECURPASS_KEYRING_ID"
        private const val ARG_IS_FALLBACK_AVAILABLE = "IS_FALLBACK_AVAILABLE"
        private const val ARG_IS_ON_BOARDING = "IS_ON_BOARDING"
        private const val ARG_IS_BIOMETRY_ON = "IS_BIOMETRY_ON"
        private const val ARG_CANCELABLE = "CANCELABLE"
        private const val ARG_DIFFERENT_PIN_ERROR = "DIFFERENT_PIN_ERROR"

        /**
         * Enums are stored by ordinal, so reordering the constants of PinScreenMode,
         * AuthenticationFlowType or ProcessContextType changes what existing arguments decode to.
         * By default the keypad uses DialKeyItem.getKeys(), with no fallback link and no
         * different-PIN message.
         */
        fun create(
            navigationInformation: SecurPassNavigationContext,
            keyList: List<String> = DialKeyItem.getKeys(),
            keyringId: String = "",
            fallbackAvailable: Boolean = false,
            displayDifferentPinError: Boolean = false,
        ): PinFragment {
            val fragment = PinFragment()
            fragment.arguments = bundleOf(
                PIN_TYPE_VALUE to navigationInformation.pinType.ordinal,
                PIN_PROCESS_VALUE to navigationInformation.pinProcessType.ordinal,
                PIN_KEY_LIST to ArrayList(keyList),
                ARG_PROCESS_CONTEXT to navigationInformation.processContextType.ordinal,
                SECURPASS_KEYRING_ID to keyringId,
                ARG_IS_FALLBACK_AVAILABLE to fallbackAvailable,
                ARG_IS_ON_BOARDING to navigationInformation.isFromOnBoarding,
                ARG_IS_BIOMETRY_ON to navigationInformation.isBiometryOn,
                ARG_CANCELABLE to navigationInformation.isCancelable,
                ARG_DIFFERENT_PIN_ERROR to displayDifferentPinError,
            )
            return fragment
        }
    }
}
