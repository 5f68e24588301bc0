/*
 * Base screen for entering a one-time code. Subclasses supply presenter setup, view
 * initialisation, code submission and fallback handling. onViewCreated calls setupPresenter, then
 * initViews, then setupViews, which mirrors typed text into verificationInput and limits both
 * inputs to the maximum length. Lengths and fallback availability come from the fragment
 * arguments. Errors appear through onResult and are removed by clearError. The host activity must
 * implement LoginCallback, which onAttach checks and onCompleted relies on.
 */
package fr.lantabex.pulsar.login.ui.login

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.login.databinding.LoginOtpFragmentBinding
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.Message
import unnamed.LayoutIds
import unnamed.LoginCallback
import unnamed.PresenterHolder
import unnamed.ViewPresenter
import unnamed.announceForAccessibility
import unnamed.hideKeyboard
import unnamed.showKeyboard
import unnamed.viewBinding

abstract class BaseOtpFragment<V : PresenterHolder<out P>, P : ViewPresenter<V>> :
    MvpFragment<V, P>(LayoutIds.LOGIN_OTP_FRAGMENT) {

    companion object {

        private const val DEFAULT_OTP_LENGTH = 8

        private const val KEY_OTP_LENGTH_MIN = "KEY_OTP_LENGTH_MIN"

        private const val KEY_OTP_LENGTH_MAX = "KEY_OTP_LENGTH_MAX"

        private const val KEY_IS_FALLBACK_AVAILABLE = "IS_FALLBACK_AVAILABLE"
    }

    val binding by viewBinding(LoginOtpFragmentBinding::bind)

    /**
     * getInt returns 0 for an absent key, so the default of 8 applies only when there is no
     * arguments bundle. A bundle without the key gives a minimum of 0. Both lengths are read once,
     * on first use.
     */
    private val otpLengthMin by lazy { arguments?.getInt(KEY_OTP_LENGTH_MIN) ?: DEFAULT_OTP_LENGTH }

    private val otpLengthMax by lazy { arguments?.getInt(KEY_OTP_LENGTH_MAX) ?: DEFAULT_OTP_LENGTH }

    private fun setupInput() {
        // Both inputs are capped to the maximum length, so typed text cannot exceed the code
        // boxes. verificationInput is given a lambda that forwards to submitOtp.
        binding.verificationInput.setLength(otpLengthMax) { submitOtp(it)}
        binding.otpCodeInput.filters += InputFilter.LengthFilter(otpLengthMax)
        // A fixed-length code needs no validate button
        if (otpLengthMin > 0 && otpLengthMin == otpLengthMax) {
            binding.validate.visibility = View.GONE
        } else {
            binding.validate.visibility = View.VISIBLE
            b.C(binding.validate) { onValidateClicked(it) }
        }
    }

    private fun onValidateClicked(v: View) {
        // Submits whatever verificationInput currently holds, which may be shorter than the
        // maximum length.
        submitOtp(binding.verificationInput.entries)
    }

    private fun onFallbackClicked(v: View) {
        onFallbackRequested()
    }

    abstract fun onFallbackRequested()

    abstract fun submitOtp(code: String)

    abstract fun setupPresenter()

    abstract fun initViews()

    private fun setupViews() {
        setupTextWatcher()
        setupInput()
    }

    private fun setupTextWatcher() {
        binding.otpCodeInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Null text becomes an empty string, so clearing the field also empties
                // verificationInput.
                binding.verificationInput.fillInput(editable?.toString().orEmpty())
            }

            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit
        })
    }

    fun clearError() {
        binding.errorMessage.text = ""
        binding.errorMessage.visibility = View.GONE
    }

    fun onResult(errorMessage: Message) {
        // The message is resolved twice against requireContext, which throws if the fragment is
        // detached.
        binding.errorMessage.text = errorMessage.resolveToString(requireContext())
        binding.errorMessage.visibility = View.VISIBLE
        requireContext().announceForAccessibility(errorMessage.resolveToString(requireContext()))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalStateException at attach time if the host lacks LoginCallback, instead of
        // failing later in onCompleted's cast.
        context as? LoginCallback
            ?: error("Parent activity shall implement LoginCallback")
    }

    override fun onPause() {
        super.onPause()
        activity?.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Focus and keyboard are requested on every resume, and the keyboard is hidden on each
        // pause.
        binding.otpCodeInput.requestFocus()
        activity?.showKeyboard()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters: the presenter and subclass views exist before setupViews touches the
        // inputs. The activity cast below throws if the host is not an AbstractActivity.
        setupPresenter()
        initViews()
        setupViews()
        (activity as AbstractActivity).loading(isVisible = false)
        // Hidden unless the arguments set IS_FALLBACK_AVAILABLE to true.
        binding.fallbackSMS.setVisibility(if (isFallbackAvailable.not()) View.GONE else View.VISIBLE)
        b.C(binding.fallbackSMS) { onFallbackClicked(it) }
    }

    fun onCompleted() {
        (activity as LoginCallback).onDismiss()
    }

    private val isFallbackAvailable: Boolean
        get() = arguments?.getBoolean(KEY_IS_FALLBACK_AVAILABLE) ?: false
}
