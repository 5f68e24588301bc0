/*
 * Shows a PIN-style password screen whose input state lives in the presenter; this fragment only
 * displays that state and forwards user actions to the presenter. onAttach stores the host
 * callbacks. Each onResume rebuilds the virtual keyboard, the PIN dots and every button from the
 * fragment arguments, injected services and presenter state. Every key press, clear or long clear
 * goes to the presenter first, then the PIN view is redrawn from presenter.getInputText(), so the
 * two never diverge. The host's ItemEventListener is told about detach and swipe changes, while
 * LoginActivityHost receives the biometric and forgot-password requests.
 */
package fr.lantabex.pulsar.login.ui.login.password

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import fr.lantabex.pulsar.compose.utils.setContentWithDefaultCompositionStrategy
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.databinding.LoginPasswordFragmentBinding
import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import fr.lantabex.pulsar.login.ui.login.userselection.UserDetails
import fr.lantabex.pulsar.login.ui.login.userselection.userDetailsMaxWidth
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.BottomSheetOption
import unnamed.DialKeys
import unnamed.DisplayableAccount
import unnamed.FeatureFlag
import unnamed.ItemEventListener
import unnamed.UserAccessFeature2 as LoginFeature
import unnamed.ProfileFlowLauncher as LoginFlow
import unnamed.Message
import unnamed.LoginPasswordPresenterContract as PasswordPresenter
import unnamed.HomeCarouselView2 as PasswordView
import unnamed.PaymentActionListener
import unnamed.LoginActivityHost
import unnamed.hasFeature
import unnamed.announceForAccessibility
import unnamed.setOnSafeClickListener
import unnamed.hideKeyboard
import unnamed.setupKeyGrid
import unnamed.createTextSingleButtonDialog
import unnamed.splitMaskedId
import unnamed.viewBinding

abstract class AbstractPasswordFragment :
    MvpFragment<PasswordView, PasswordPresenter>(R.layout.login_password_fragment),
    PasswordView {

    companion object {}

    /**
     * Koin resolves these lazily, on first access, so they are only looked up when a setup method
     * or click handler needs them.
     */
    private val flow: LoginFlow by inject()
    private val devSettings: DisplayableAccount by inject()
    private val keyboardFeedback: PaymentActionListener by inject()

    /**
     * The binding is usable only while the fragment's view exists, so every method that touches it
     * must run between view creation and destruction.
     */
    internal val binding by viewBinding(LoginPasswordFragmentBinding::bind)

    /**
     * Set in onAttach and cleared in onDetach; the ?. calls below make host callbacks do nothing
     * while it is null.
     */
    private var listener: ItemEventListener? = null
    private var actionListener: LoginActivityHost? = null

    /**
     * The host must implement ItemEventListener or the cast throws; LoginActivityHost is optional,
     * and without it the biometry button stays hidden.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as ItemEventListener
        actionListener = (context as? LoginActivityHost)
    }

    override fun onDetach() {
        super.onDetach()
        // The host is handed the presenter before the reference is dropped, so it can react to
        // this fragment leaving.
        listener?.onItemClicked(presenter)
        listener = null
    }

    override fun onResume() {
        super.onResume()

        // All setup is redone on every resume, so visibility and listeners reflect the presenter's
        // current state; setting a listener again replaces the old one rather than adding a
        // second.
        setupVirtualKeyboard()

        refreshPinView()

        setupButtons()
        setupActionButtons()
        setupFallbackButton()
    }

    private fun refreshPinView() {
        with(binding.pinView) {
            // Passing both the length and the current text lets the dots show the digits already
            // typed after the fragment returns.
            setCodeLength(presenter.getCount(), presenter.getInputText())
        }
    }

    private fun setupVirtualKeyboard() {
        // KEYS is optional; a missing bundle or missing key falls back to DialKeys.KEYS.
        val keys = arguments?.getStringArrayList("KEYS")
        val hapticFeedback = stepUpFlow.hasFeature(FeatureFlag.VIRTUAL_KEYBOARD_HAPTIC_FEEDBACK)
        setupKeyGrid(
            binding.virtualKeyboardPasswordNumeric,
            keys = keys ?: DialKeys.KEYS,
            isEnable = hapticFeedback,
            hapticView = keyboardFeedback,
            onClick = this::onPinEntered
        )
    }

    private fun setupFallbackButton() {
        // A missing FALLBACK argument counts as false; the button needs both the argument and the
        // FALLBACK feature.
        val canFallback = arguments?.getBoolean("FALLBACK") ?: false
        val enabled = canFallback && stepUpFlow.hasFeature(LoginFeature.FALLBACK)
        binding.fallbackPassword.visibility = if (enabled) VISIBLE else GONE
        if (enabled) {
            with(binding.fallbackPassword) {
                setOnClickListener {
                    this@AbstractPasswordFragment.activity?.hideKeyboard()
                    presenter.hideLoading()
                }
            }
        }
    }

    private fun setupButtons() {
        binding.clear.setOnClickListener {
            presenter.hideKeyboard()
            // Redrawing from the presenter's text, not a local copy, keeps the dots matching
            // whatever the presenter did to its input.
            binding.pinView.updateChecked(presenter.getInputText())
        }
        binding.clear.setOnLongClickListener {
            presenter.showLoading()
            binding.pinView.updateChecked(presenter.getInputText())
            // Returning true consumes the long press, so the short-click handler does not also
            // run.
            true
        }
        binding.validatePassword.setOnClickListener {
            submitPassword()
        }
    }

    private fun setupActionButtons() {
        with(binding.validatePassword) {
            visibility = if (presenter.isVisibleState()) VISIBLE else GONE
        }
        with(binding.biometry) {
            // Biometry needs both the presenter's isActive() and a host that implements
            // LoginActivityHost, since the click is forwarded there.
            visibility =
                if (presenter.isActive() && actionListener != null) VISIBLE else GONE
            setOnClickListener {
                actionListener?.startBiometricLogin()
            }
        }
        with(binding) {
            // Developer shortcuts that type predefined test codes
            if (devSettings.isEditable()) {
                // This reads biometry.isVisible, so it must stay after the biometry block above;
                // the two buttons are never shown together.
                devValidation.visibility = if (biometry.isVisible) GONE else VISIBLE
                devValidation.setOnClickListener {
                    // Types 8 single keys alternating by parity: "1","2","1","2",... giving
                    // 12121212.
                    repeat(8) {
                        onPinEntered(if (it % 2 == 0) "1" else "2")
                    }
                }
                devValidation.setOnLongClickListener {
                    repeat(4) {
                        // Sends 4 two-character keys: "11", "22", "33", "44".
                        val n = "${it + 1}${it + 1}"
                        onPinEntered(n)
                    }
                    true
                }
            }
        }
    }

    override fun setLostPasswordAvailable() {
        // With the extra absent the default is true; when false the view keeps its layout
        // visibility and gets no listener.
        if (requireActivity().intent.getBooleanExtra("EXTRA_CAN_RESET_PASSWORD", true)) {
            with(binding.lostPassword) {
                isVisible = true
                setOnSafeClickListener {
                    actionListener?.onForgotPasswordClicked()
                }
            }
        }
    }

    override fun hideSkeleton() {
        with(binding) {
            pinView.updateChecked("")
            errorMessageNumeric.text = ""
        }
    }

    override fun setSwipeEnabled(enabled: Boolean) {
        if (enabled) {
            // Enabled maps to onItemChecked(presenter, true); disabled sends
            // onItemClicked(presenter), the same call made on detach.
            listener?.onItemChecked(presenter, true)
        } else {
            listener?.onItemClicked(presenter)
        }
    }

    override fun setLoading(loading: Boolean) {
        with(binding) {
            validatePassword.isEnabled = loading
        }
    }

    override fun showEmptyState() {
        listener?.onRetry()
    }

    override fun showErrorPopup(message: Message?, title: Int, buttonLabel: Int) {
        // The single button runs presenter.showSuccess() before dismissing the dialog.
        createTextSingleButtonDialog(
            requireContext(),
            getString(title),
            message?.resolveToString(requireContext()),
            BottomSheetOption(
                title = getString(buttonLabel),
                action = { dialog ->
                    presenter.showSuccess()
                    dialog.dismiss()
                }
            ),
            false
        ).show()
    }

    override fun showCarouselItem(message: Message?) {
        // A null message yields null text, which hides the error view; any other message is shown
        // resolved.
        val messageText = message?.resolveToString(requireContext())
        with(binding.errorMessageNumeric) {
            text = messageText
            visibility = if (messageText == null) GONE else VISIBLE
        }
        // The accessibility announcement runs 1000 ms later on the main looper; if the fragment is
        // detached by then, requireContext throws IllegalStateException, which is caught and
        // logged so the delayed callback cannot crash.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                when (message) {
                    null -> {
                        // do nothing
                    }
                    else -> requireContext().announceForAccessibility(
                        message.resolveToString(
                            requireContext()
                        )
                    )
                }
            } catch (e: IllegalStateException) {
                Timber.e(e)
            }
        }, 1000L)
    }

    override fun setRefreshing(refreshing: Boolean) {
        binding.inputCriterias.isVisible = refreshing
    }

    override fun scrollToPosition(index: Int) {
        with(binding.passwordTitle) {
            // index is used as a string resource id by setText(Int), then focus moves to the
            // title.
            setText(index)
            requestFocus()
        }
    }

    private fun onPinEntered(pin: String) {
        // The key goes to the presenter, and the dots are then redrawn from the presenter's text
        // rather than appended locally.
        presenter.showError(pin)
        binding.pinView.updateChecked(presenter.getInputText())
    }

    private fun submitPassword() {
        presenter.clearInput()
    }

    /**
     * Lint cannot check the format argument count because the arguments are spread from an array
     * at runtime.
     */
    @SuppressLint("StringFormatMatches")
    override fun displayIdentifier(user: CarouselItem.UserItem) {
        with(binding.savedIdentifier) {
            isVisible = true
            contentDescription = getString(
                R.string.saved_identifier,
                *splitMaskedId(user.secondaryIdentifier)
            )
            setContentWithDefaultCompositionStrategy {
                UserDetails(
                    Modifier.widthIn(max = userDetailsMaxWidth).wrapContentWidth(),
                    user
                )
            }
        }
        with(binding.displayIdentifier) {
            setOnSafeClickListener {
                // When presenter.isEnabledState() is true, the activity must be an AbstractActivity or the
                // cast throws. toStart runs before the flow is dismissed.
                if (presenter.isEnabledState()) {
                    (activity as AbstractActivity).toStart()
                }
                // dismiss runs on every click, whether or not toStart was called.
                flow.dismiss()
            }
            // With the extra absent the default is true, so the change-user control is shown.
            visibility = if (requireActivity().intent.getBooleanExtra("EXTRA_CAN_CHANGE_USER", true)) {
                VISIBLE
            } else {
                GONE
            }
        }
    }

}
