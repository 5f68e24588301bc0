/*
 * Shows a card-verification screen where the user types digits of the card number on an on-screen
 * key grid, then hands them to VerifyCardViewModel for checking. onViewCreated sets up the key
 * grid and the clear button and hides the content behind a loader. It then asks the view model to
 * detect the mode and reacts to each emitted state: loading, card details, card image, wrong
 * attempt, lock, block, cancellation and failure. Once bindCardInfo sets the input pattern,
 * filling it calls onFieldsFilled, which shows a progress overlay and validates; a later
 * WrongPanState dismisses that overlay. Two boolean arguments, set through newInstance, decide
 * whether the toolbar menu appears and how a step-up cancellation is handled.
 */
package fr.lantabex.pulsar.securpass.ui.card

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LogoutController
import fr.lantabex.pulsar.sdk.ui.mvi.MviFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import fr.lantabex.pulsar.securpass.databinding.SecurPassVerifyCardBinding
import fr.lantabex.pulsar.securpass.ui.enrolment.EnrolmentActivity
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.ActionOptions
import unnamed.BlockedState
import unnamed.CardImageState
import unnamed.DialKeyItem
import unnamed.ThrowableFailure
import unnamed.FeatureFlag
import unnamed.IconRes
import unnamed.ItemType
import unnamed.LoadingState6
import unnamed.MenuRes
import unnamed.MessageOptions
import unnamed.NoOp
import unnamed.PanLockedState
import unnamed.PaymentActionListener
import unnamed.PluralIds
import unnamed.StringIds
import unnamed.StringResources
import unnamed.StepUpCancelledState
import unnamed.Verification
import unnamed.WrongPanState
import unnamed.closeScreen
import unnamed.hasFeature
import unnamed.setupKeyGrid
import unnamed.viewBinding

/**
 * Rendering is driven entirely by the state callback registered in onViewCreated; the menu,
 * dismissibility and step-up callbacks are overrides of MviFragment hooks.
 */
internal class VerifyCardFragment : MviFragment() {

    private val viewModel: VerifyCardViewModel by viewModel()
    private val navigationController: LogoutController by inject()

    private val binding: SecurPassVerifyCardBinding by viewBinding {
        SecurPassVerifyCardBinding.bind(it)
    }

    // Read from the fragment arguments, false when absent
    private val isOnBoarding: Boolean by lazy {
        val args = arguments
        val value = if (args != null) {
            // From API 33 the typed getParcelable overload is used; below that, the untyped get
            // plus a safe cast turns a value of any other type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("IS_ON_BOARDING", Boolean::class.javaObjectType)
            } else {
                args.get("IS_ON_BOARDING") as? Boolean
            }
        } else {
            null
        }
        // Only consumed by finishActivity, which passes it to handleStepUpCancelled.
        value ?: false
    }

    private val dependency: PaymentActionListener by inject()

    // Read from the fragment arguments, false when absent
    private val cancelable: Boolean by lazy {
        val args = arguments
        val value = if (args != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("CANCELABLE", Boolean::class.javaObjectType)
            } else {
                args.get("CANCELABLE") as? Boolean
            }
        } else {
            null
        }
        value ?: false
    }

    /**
     * Lazy, so the argument is read on first access; a non-cancelable screen gets no menu at all.
     */
    override val menuResId: Int? by lazy {
        if (cancelable) MenuRes.VERIFY else null
    }

    companion object {
        /**
         * Stores both flags under the same keys the lazy properties read; a fragment built without
         * this factory reads both as false.
         */
        fun newInstance(isOnBoarding: Boolean, cancelable: Boolean) = VerifyCardFragment().apply {
            arguments = bundleOf(
                "IS_ON_BOARDING" to isOnBoarding,
                "CANCELABLE" to cancelable
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(ItemType.VERIFY_CARD, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Five columns, so the keys from DialKeyItem.getKeys() wrap into rows of five.
        binding.virtualPasswordKeyBoard.layoutManager = GridLayoutManager(requireContext(), 5)
        // Each key press appends its value to codeInput; haptic feedback is enabled only when the
        // feature flag is present.
        setupKeyGrid(
            binding.virtualPasswordKeyBoard,
            keys = DialKeyItem.getKeys(),
            isEnable = stepUpFlow.hasFeature(FeatureFlag.VIRTUAL_KEYBOARD_HAPTIC_FEEDBACK),
            hapticView = dependency
        ) { binding.codeInput.appendInput(it) }
        binding.clearButton.setOnClickListener { onClearClick(it) }
        // Content and shimmer start hidden and the loader is visible until a loading state
        // arrives.
        binding.verifyCardContent.visibility = View.GONE
        binding.shimmeringLayout.visibility = View.GONE
        binding.loader.showRes()

        // Starts the flow; the states it produces are handled by the observer registered just
        // below.
        viewModel.detectMode()

        viewModel.observeStates {
            when (it) {
                is LoadingState6 -> {
                    // With isOtpMail only the shimmer is hidden and the loader stays up; otherwise
                    // the loader hides and the content appears. Both branches then request the
                    // enrolment start data.
                    if (it.isOtpMail) {
                        binding.shimmeringLayout.visibility = View.GONE
                    } else {
                        binding.loader.hide()
                        binding.verifyCardContent.visibility = View.VISIBLE
                        binding.shimmeringLayout.stopShimmer()
                    }
                    viewModel.retrieveStartEnrolmentData()
                }
                NoOp -> Unit
                is Verification -> {
                    // Card details are bound only after the shimmer finishes its cycle, so the
                    // input pattern, and with it validation, is not set before then.
                    binding.shimmeringLayout.stopAfterCycle {
                        bindCardInfo(it)
                        binding.verifyCardContent.visibility = View.VISIBLE
                    }
                }
                is CardImageState -> binding.cardImage.setImageBitmap(it.bitmap)
                is WrongPanState -> showWrongAttempts(it.remainingAttempts)
                is PanLockedState -> showLockedDialog()
                is BlockedState -> exitFlow()
                is StepUpCancelledState -> {
                    // openMainScreen logs out with a progress indicator; otherwise the activity is
                    // simply finished.
                    if (it.openMainScreen) {
                        openMainScreen()
                    } else {
                        activity?.finish()
                    }
                }
                is ThrowableFailure -> {
                    // The error screen carries only an action name, with no primary action lambda.
                    binding.loader.hide()
                    displayGenericMessage(
                        messageOptions = MessageOptions(
                            title = StringResources.fromResource(StringIds.error_title),
                            message = StringResources.fromResource(StringIds.error_text),
                            illustration = IconRes.ERROR
                        ),
                        actionOptions = ActionOptions(primaryActionName = StringResources.fromResource(StringIds.error_action))
                    )
                }
            }
        }

        // Effects are collected with an empty handler, so any effect is ignored here.
        viewModel.observeEffects { }

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    private fun onClearClick(view: View) {
        binding.codeInput.removeLast()
    }

    /**
     * EnrolmentActivity is checked first, so it finishes with result code 2 even if it is also a
     * BaseActivity; any other activity goes to closeScreen, and a detached fragment does nothing.
     */
    private fun exitFlow() {
        when (val currentActivity = activity) {
            is EnrolmentActivity -> currentActivity.finishWithResult(2)
            is BaseActivity -> currentActivity.closeScreen()
            null -> Unit
            else -> closeScreen(currentActivity)
        }
    }

    /**
     * Strings are resolved right away with getString; acknowledging the dialog calls
     * validateBlocked on the view model.
     */
    private fun showLockedDialog() {
        val messageOptions = MessageOptions(
            title = StringResources.fromString(getString(StringIds.securpass_locked_title)),
            message = StringResources.fromString(getString(StringIds.securpass_locked_text)),
            illustration = IconRes.LOCKED
        )
        val actionsOptions = ActionOptions(
            primaryAction = { viewModel.validateBlocked() },
            primaryActionName = StringResources.fromString(getString(StringIds.default_action_understood))
        )
        displayGenericMessage(messageOptions, actionsOptions)
    }

    /**
     * The message and input reset run inside the dismiss callback, after the overlay opened by
     * onFieldsFilled has gone. With remainingAttempts = 2, the count both selects the plural form
     * and fills its placeholder.
     */
    private fun showWrongAttempts(remainingAttempts: Int) {
        binding.progressOverlay.dismiss {
            binding.wrongInputError.text = resources.getQuantityString(
                PluralIds.WRONG_ATTEMPTS, remainingAttempts, remainingAttempts
            )
            binding.wrongInputError.visibility = View.VISIBLE
            binding.codeInput.reset()
        }
    }

    private fun bindCardInfo(cardInfo: Verification) {
        val cardVerification = cardInfo.cardVerification
        // An empty company name leaves the view at its layout-defined visibility.
        if (cardVerification.companyName.isNotEmpty()) {
            binding.companyName.text = cardVerification.companyName
            binding.companyName.visibility = View.VISIBLE
        }
        binding.cardHolder.text = cardVerification.cardHolder
        binding.expirationDate.text = cardVerification.expirationDisplay.resolveToString(requireContext())
        // For a mask such as "1234********5678", take(4) gives "1234" and takeLast(4) gives
        // "5678"; a mask shorter than four characters is used whole.
        binding.cardNumberStart.text = cardVerification.primaryAccountNumberMask.take(4)
        // Both number views get the same description, naming first and last four digits together.
        binding.cardNumberStart.contentDescription = getString(
            StringIds.securpass_card_number_description,
            cardVerification.primaryAccountNumberMask.take(4),
            cardVerification.primaryAccountNumberMask.takeLast(4)
        )
        // Eight '_' slots split by a space; once all eight are filled, onFieldsFilled receives
        // text such as "1234 5678".
        binding.codeInput.setPattern("____ ____", '_', this::onFieldsFilled)
        binding.cardNumberEnd.text = cardVerification.primaryAccountNumberMask.takeLast(4)
        binding.cardNumberEnd.contentDescription = getString(
            StringIds.securpass_card_number_description,
            cardVerification.primaryAccountNumberMask.take(4),
            cardVerification.primaryAccountNumberMask.takeLast(4)
        )
    }

    private fun onFieldsFilled(text: String) {
        // The overlay stays up until a later state dismisses it, as in showWrongAttempts.
        binding.progressOverlay.showResourceMessage(StringIds.pinCheckInProgress)
        // Spaces from the mask are stripped before validation, so "1234 5678" becomes "12345678".
        viewModel.validate(text.replace("\\s".toRegex(), ""))
    }

    /**
     * Dismissal is always allowed, but the enrolment is reset first as a side effect.
     */
    override fun isDismissible(): Boolean {
        viewModel.resetEnrolment()
        return true
    }

    fun openMainScreen() {
        navigationController.logoutWithProgress(requireActivity())
    }

    /**
     * A successful step-up leads to an OTP mail request rather than closing the screen.
     */
    override fun showStepUpSuccess() {
        viewModel.requestOtpMail()
    }

    /**
     * Closing is deferred to the view model, whose StepUpCancelledState decides between logout and
     * finishing.
     */
    override fun finishActivity() {
        viewModel.handleStepUpCancelled(isOnBoarding)
    }

}
