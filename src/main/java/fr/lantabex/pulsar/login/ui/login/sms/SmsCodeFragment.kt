/*
 * Hosts the SMS one-time-code step on top of BaseOtpFragment. newInstance stores the phone number
 * and code settings in the arguments, setupPresenter turns the number into a masked header, and
 * complete entries go to the presenter through submitOtp. An SMS consent handler, requested in
 * onStarted and driven by the lifecycle and activity-result overrides, can also supply a code
 * parsed from the received message. Empty input shows an error text, and the contact-advisor link
 * opens the not-my-number step.
 */
package fr.lantabex.pulsar.login.ui.login.sms

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.login.ui.login.BaseOtpFragment
import org.koin.android.ext.android.inject
import unnamed.ActivityCallbacks
import unnamed.IntentParser
import unnamed.LoginStrings
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.PhoneNumberFormatter
import unnamed.OtpContract as SmsCodePresenter
import unnamed.OtpView as SmsCodeView
import unnamed.announceForAccessibility
import unnamed.hideKeyboard

class SmsCodeFragment : BaseOtpFragment<SmsCodeView, SmsCodePresenter>(), SmsCodeView {

    override val presenter: SmsCodePresenter by inject()
    private val activityResultHandler: ActivityCallbacks by inject()

    override fun onStarted() {
        activityResultHandler.requestConsent(requireActivity())
    }

    override fun setupPresenter() {
        // Masked phone number, e.g. "06 XX XX XX 12" shown with bullets
        arguments?.getString(KEY_PHONE_NUMBER)
            ?.also {
                // The grouped number has every X or x swapped for a bullet, so "06 XX XX XX 12"
                // becomes "06 •• •• •• 12" before it is placed in the sent-to string; without a
                // phone argument the header is hidden instead.
                binding.otpSource.text = PhoneNumberFormatter.formatGrouped(it)
                    .replace('X', '\u2022', ignoreCase = true)
                    .let { s -> getString(LoginStrings.smsCodeSentTo, s) }
            } ?: kotlin.run { binding.otpSource.isVisible = false }

        // Reads the header after the branch above, so it announces the formatted text, or the
        // view's existing text when no number was passed.
        requireContext().announceForAccessibility(
            getString(
                LoginStrings.smsCodeSentAccessibility, binding.otpSource.text
            )
        )
    }

    override fun initViews() {
        with(binding.contactAdvisor) {
            setOnClickListener { openContactAdvisor(it) }
            setText(LoginStrings.contactAdvisor)
        }
    }

    private fun openContactAdvisor(view: View) {
        requireActivity().hideKeyboard()
        // Hides the keyboard first, then opens the not-my-number step, passing the SMS auth factor
        // under EXTRA_AUTH_FACTOR.
        stepUpFlow.navigateTo(
            requireActivity(),
            NavigationKey.LOGIN_NOT_MY_NUMBER,
            NavigationParameters(bundle = bundleOf("EXTRA_AUTH_FACTOR" to LoginStrings.authFactorSms))
        )
    }

    override fun onRetry() = clearError()

    override fun onEmpty() {
        with(binding.errorMessage) {
            text = getString(LoginStrings.smsCodeEmptyError)
            isVisible = true
        }
    }

    override fun onError(code: String) {
        activity?.hideKeyboard()
        // Hides the keyboard and writes the given code into the input field.
        binding.verificationInput.typeText(code)
    }

    override fun onFallbackRequested() = presenter.onResendRequested()

    override fun submitOtp(input: String) = presenter.onSmsCodeComplete(input)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResultHandler.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activityResultHandler.onCreate(requireContext())
    }

    override fun onPause() {
        super.onPause()
        activityResultHandler.onDestroy(requireContext())
    }

    override fun onResume() {
        super.onResume()
        activityResultHandler.onAttachFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityResultHandler.setSuccessAction(requireContext()) {
            // The parser is resolved from Koin each time the consent callback fires; a message it
            // cannot parse yields null and submits nothing.
            val otp = inject<IntentParser>().value.parse(it)
            if (otp != null) {
                presenter.onCodeEntered(otp)
            }
        }
    }

    companion object SmsCodeFragmentFactory {

        // region Get Instance
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        private const val KEY_OTP_LENGTH_MIN = "KEY_OTP_LENGTH_MIN"
        private const val KEY_OTP_LENGTH_MAX = "KEY_OTP_LENGTH_MAX"
        private const val IS_FALLBACK_AVAILABLE = "IS_FALLBACK_AVAILABLE"

        fun newInstance(
            mobileNumber: String,
            otpSizeMin: Int,
            otpSizeMax: Int,
            fallbackAvailable: Boolean
        ): SmsCodeFragment {
            val fragment = SmsCodeFragment()

            // Kept in the arguments bundle so the values are restored when Android recreates the
            // fragment.
            fragment.arguments = bundleOf(
                KEY_PHONE_NUMBER to mobileNumber,
                KEY_OTP_LENGTH_MIN to otpSizeMin,
                KEY_OTP_LENGTH_MAX to otpSizeMax,
                IS_FALLBACK_AVAILABLE to fallbackAvailable
            )
            return fragment
        }
        // endregion
    }
}
