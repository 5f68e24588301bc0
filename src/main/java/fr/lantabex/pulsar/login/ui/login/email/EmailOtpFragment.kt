package fr.lantabex.pulsar.login.ui.login.email

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.login.ui.login.BaseOtpFragment
import org.koin.android.ext.android.inject
import unnamed.DrawableRes
import unnamed.EmailOtpView
import unnamed.EmailOtpPresenterContract
import unnamed.LoginStrings
import unnamed.NavigationKey
import unnamed.NavigationParameters
import unnamed.announceForAccessibility
import unnamed.hideKeyboard

/**
 * This Fragment embeds validation code input.
 * The user must enter the code sent by email there.
 */
class EmailOtpFragment : BaseOtpFragment<EmailOtpView, EmailOtpPresenterContract>(), EmailOtpView {

    /**
     * The presenter is resolved through Koin on first access, not when the fragment is
     * constructed.
     */
    override val presenter: EmailOtpPresenterContract by inject()

    // region UI Binding

    override fun initViews() {
        binding.numNoEmail.apply {
            setOnClickListener {
                // The keyboard is closed before starting the not-my-number flow, so it does not
                // stay open over the next screen.
                requireActivity().hideKeyboard()

                // Start new flow
                stepUpFlow.apply {
                    navigateTo(
                        requireActivity(),
                        NavigationKey.LOGIN_NOT_MY_NUMBER,
                        NavigationParameters(
                            bundle = bundleOf("EXTRA_AUTH_FACTOR" to LoginStrings.O1)
                        )
                    )
                }
            }

            // This reads the same argument that newInstance stores. A missing bundle, a null
            // address and an empty string all select V1.
            val emailAddress = arguments?.getString("KEY_EMAIL_ADDRESS")
            setText(
                if (!emailAddress.isNullOrEmpty()) {
                    LoginStrings.U1
                } else {
                    LoginStrings.V1
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.authIcon.setImageResource(DrawableRes.s)
    }

    // endregion

    // region BaseOtpFragment implementation

    override fun setupPresenter() {
        // setImportantForAutofill exists only from API 26. Older devices skip it and keep the
        // default autofill behaviour for the code field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.numCodeLayout.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS)
        }

        binding.securityCodeSent.setText(LoginStrings.p2)

        // Show the email address the code was sent to, or hide the label when there is none
        arguments?.getString("KEY_EMAIL_ADDRESS")?.takeIf { it.isNotEmpty() }?.let { email ->
            binding.numEmail.text = getString(LoginStrings.K2, email)
        } ?: run {
            // With no usable address the label is hidden but keeps its text, and the announcement
            // below still reads that text.
            binding.numEmail.visibility = View.GONE
        }

        // Announce the code source for accessibility services
        requireContext().announceForAccessibility(
            getString(
                LoginStrings.y1,
                binding.numEmail.text.toString()
            )
        )
    }

    override fun onFallbackRequested() {
        presenter.onRetry()
    }

    /**
     * The code is forwarded exactly as entered. This method does no length or format check.
     */
    public override fun submitOtp(code: String) {
        presenter.showMessage(code)
    }

    // endregion

    // region Factory

    companion object Factory {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param emailAddress Provisionned email address
         * @return A new instance of fragment EmailOtpFragment.
         */
        fun newInstance(
            emailAddress: String?,
            otpSizeMin: Int,
            otpSizeMax: Int,
            fallbackAvailable: Boolean
        ): EmailOtpFragment =
            EmailOtpFragment().apply {
                // The address may be null and is stored as null, which both readers treat as
                // absent.
                arguments = bundleOf(
                    "KEY_EMAIL_ADDRESS" to emailAddress,
                    "KEY_OTP_LENGTH_MIN" to otpSizeMin,
                    "KEY_OTP_LENGTH_MAX" to otpSizeMax,
                    "IS_FALLBACK_AVAILABLE" to fallbackAvailable
                )
            }
    }

    // endregion
}
