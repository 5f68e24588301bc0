/*
 * Runs the SMS one-time-code screen as the view half of a view–presenter pair, handing user events
 * to the injected presenter and drawing whatever the presenter asks for. Typing goes into a hidden
 * text field, which is mirrored into a verification display built from the pattern "XXX XXX". Once
 * that pattern is full, onFieldsFilled passes the code on for checking. onViewCreated wires these
 * listeners first and then calls presenter.setEnabled with the agency flag, which starts the
 * presenter's work. Two boolean flags stored by newInstance decide the startup path and whether a
 * menu is shown.
 */
package fr.lantabex.pulsar.securpass.ui.sms

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.securpass.databinding.SecurPassOtpSmsBinding
import org.koin.android.ext.android.inject
import unnamed.ActionOptions
import unnamed.IconRes
import unnamed.ItemType
import unnamed.MajorMinor
import unnamed.MenuIds
import unnamed.MessageOptions
import unnamed.OtpSmsContract
import unnamed.PhoneNumberFormatter
import unnamed.StringIds
import unnamed.StringResources
import unnamed.displaySecurPassUnavailable
import unnamed.openContactFragment
import unnamed.createConfirmDialog
import unnamed.showKeyboard
import unnamed.viewBinding

class OtpSmsFragment : MvpFragment<OtpSmsContract.View, OtpSmsContract.Presenter>(), OtpSmsContract.View {

    override val presenter: OtpSmsContract.Presenter by inject()

    private val binding by viewBinding(SecurPassOtpSmsBinding::bind)

    /**
     * Read once, on first use, from the "CANCELABLE" argument, with a typed lookup on API 33 and
     * above and a safe cast below it; missing arguments, a missing key or a non-Boolean value all
     * give false.
     */
    private val cancelable: Boolean by lazy {
        val key = "CANCELABLE"
        val value = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable(key, Boolean::class.javaObjectType)
            } else {
                args.get(key) as? Boolean
            }
        }
        value ?: false
    }

    /**
     * Holds the cancel menu only when cancelable is true and null otherwise; menuResId returns
     * this value.
     */
    private val themeResId: Int? by lazy { if (cancelable) MenuIds.cancel else null }

    /**
     * Copies every change of the hidden text field into verificationInput, so the grouped display
     * follows the digits typed; null text is passed on as an empty string.
     */
    private fun setupOtpCodeInput() {
        binding.otpCodeInput.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    binding.verificationInput.fillInput(s?.toString().orEmpty())
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
        )
    }

    /**
     * The call-advisor button goes through the presenter, which tags an event and calls
     * hideContent to open the confirmation dialog.
     */
    private fun onCallAdvisorClicked(view: View) {
        presenter.hideProgress()
    }

    /**
     * Undoes showRetry: the field is enabled again, focused and given the keyboard.
     */
    private fun enableInputAndHideKeyboard() {
        binding.otpCodeInput.isEnabled = true
        binding.otpCodeInput.requestFocus()
        activity?.showKeyboard()
    }

    /**
     * Given to setPattern as its completion callback; the filled code starts validation in the
     * presenter.
     */
    private fun onFieldsFilled(sms: String) = presenter.showMessage(sms)

    /**
     * Shows a full-screen blocked-SMS message whose single action finishes the activity; the
     * presenter calls it when the code is blocked.
     */
    override fun showLoading() = displayGenericMessage(
        MessageOptions(
            message = StringResources.fromId(StringIds.otp_sms_blocked_text),
            title = StringResources.fromId(StringIds.otp_sms_blocked_head),
            illustration = IconRes.sms_blocked
        ),
        ActionOptions(
            { requireActivity().finish() },
            StringResources.fromId(StringIds.otp_sms_blocked_button)
        )
    )

    override fun showErrorCode(resId: Int) {
        binding.errorMessage.text = getString(resId)
        binding.errorMessage.visibility = View.VISIBLE
    }

    /**
     * Throws ClassCastException if the host activity is not an AbstractActivity; the shown screen
     * finishes the activity when closed.
     */
    override fun hideLoading() {
        with(requireActivity() as AbstractActivity) {
            displaySecurPassUnavailable { finish() }
        }
    }

    /**
     * The phone number is grouped before it is inserted into the description text.
     */
    override fun showMessage(phoneNumber: String) {
        binding.description.text = getString(StringIds.otp_sms_description, PhoneNumberFormatter.formatGrouped(phoneNumber))
        binding.description.visibility = View.VISIBLE
    }

    /**
     * After a wrong code, this shows the error and clears both the hidden field and the display so
     * the user can type again.
     */
    override fun showStep(errorMessage: Int) {
        showErrorCode(errorMessage)
        binding.otpCodeInput.text?.clear()
        binding.verificationInput.reset()
    }

    /**
     * Types a code sent by the presenter straight into the verification display.
     */
    override fun showTitle(codeSms: String) = binding.verificationInput.typeText(codeSms)

    /**
     * The OK button asks the presenter for showProgress, which opens the contact screen, and then
     * dismisses the dialog.
     */
    override fun hideContent() {
        createConfirmDialog(
            requireContext(),
            StringIds.call_advisor_popup_title,
            StringIds.call_advisor_popup_text,
            MajorMinor(
                getString(StringIds.call_advisor_popup_ok_button),
                {
                    presenter.showProgress()
                    it.dismiss()
                },
                getString(StringIds.default_action_later)
            ),
            false
        ).show()
    }


    /**
     * The layout is inflated here; binding is bound lazily from this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(ItemType.secur_pass_otp_sms, container, false)
    }

    /**
     * Listeners are set before presenter.setEnabled because setEnabled immediately calls back into
     * this view, starting with the loader.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOtpCodeInput()
        binding.verificationInput.setPattern("XXX XXX", 'X', ::onFieldsFilled)
        binding.callAdvisorButton.setOnClickListener(::onCallAdvisorClicked)
        // The agency flag falls back to false when arguments or the key are absent.
        presenter.setEnabled(arguments?.getBoolean("INVITATION_FROM_AGENCY", false) ?: false)
        (activity as? AppCompatActivity)?.apply {
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayShowHomeEnabled(false)
        }
    }

    companion object {

        /**
         * Stores both flags under the keys that cancelable and onViewCreated read back.
         */
        fun newInstance(isInvitedFromAgency: Boolean, cancelable: Boolean): OtpSmsFragment =
            OtpSmsFragment()
                .apply {
                    arguments = bundleOf(
                        "INVITATION_FROM_AGENCY" to isInvitedFromAgency,
                        "CANCELABLE" to cancelable
                    )
                }
    }

    override fun showDialog() = binding.toaster.showResourceMessage(StringIds.otp_sms_loading)

    override val menuResId: Int? get() = themeResId

    override fun dismissDialog() = binding.toaster.dismiss()

    override fun enableActions() = openContactFragment()

    /**
     * Tells the presenter to close and always reports the screen as dismissible.
     */
    override fun isDismissible(): Boolean {
        presenter.close()
        return true
    }

    /**
     * Posts the change to the UI thread whichever thread the call comes from; nothing happens if
     * the fragment has no activity.
     */
    override fun enableInput() {
        activity?.runOnUiThread { enableInputAndHideKeyboard() }
    }

    override fun hideEmptyState() = dismissDialog()

    /**
     * Locks the field while a code is being validated.
     */
    override fun showRetry() {
        binding.otpCodeInput.isEnabled = false
    }

    /**
     * Hides the loader that navigateBack6 shows when the screen starts.
     */
    override fun showContent() = binding.loader.hide()

    override fun navigateBack6() = binding.loader.showRes(StringIds.otp_sms_loading)
}
