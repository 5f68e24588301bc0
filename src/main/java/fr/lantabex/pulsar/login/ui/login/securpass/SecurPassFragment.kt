/*
 * Shows the out-of-band SecurPass login step, filling its texts from the fragment arguments and
 * string resources and passing button and menu actions to an injected presenter. The presenter
 * drives the screen back through the RetryableTask callbacks: onRetry opens a cancel confirmation,
 * execute forwards a dismissal to the host, and cancel hands control back to the host. The host
 * context is kept as an ItemEventListener from onAttach to onDetach, or until cancel, and is told
 * about the presenter at each of those points.
 */
package fr.lantabex.pulsar.login.ui.login.securpass

import unnamed.openOnBoarding
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.login.ui.login.LoginActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.ItemEventListener
import unnamed.LoginLayouts
import unnamed.LoginSecurpassFragmentBinding
import unnamed.LoginStrings
import unnamed.MajorMinor
import unnamed.OperationTrayType
import unnamed.PulsarIds
import unnamed.RetryableTask
import unnamed.BackNavigable as SecurPassPresenter
import unnamed.SharedStrings
import unnamed.fromHtml
import unnamed.createConfirmDialog
import unnamed.viewBinding

class SecurPassFragment : MvpFragment<RetryableTask, SecurPassPresenter>(LoginLayouts.login_securpass_fragment), RetryableTask {
    private val binding by viewBinding(LoginSecurpassFragmentBinding::bind)

    override val titleResId: Int = SharedStrings.login_menu_title

    override val presenter: SecurPassPresenter by inject()

    private var listener: ItemEventListener? = null

    companion object {
        private const val KEY_FRIENDLY_NAME = "KEY_FRIENDLY_NAME"
        private const val KEY_FALLBACK_AVAILABLE = "IS_FALLBACK_AVAILABLE"

        /**
         * Both values go into the arguments bundle, which is kept when the fragment is recreated;
         * onViewCreated and isFallbackAvailable read them back.
         */
        fun newInstance(friendlyName: String, fallbackAvailable: Boolean) =
            SecurPassFragment().apply {
                arguments = bundleOf(
                    KEY_FRIENDLY_NAME to friendlyName,
                    KEY_FALLBACK_AVAILABLE to fallbackAvailable
                )
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast gives null when the host does not implement ItemEventListener, and every
        // later listener?. call is then skipped.
        listener = context as? ItemEventListener
        listener?.onItemChecked(presenter, checked = false)
    }

    override fun onDetach() {
        super.onDetach()
        // cancel makes this same call and then clears the listener, so a detach after cancel does
        // not report the presenter a second time.
        listener?.onItemClicked(presenter)
        listener = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item cancels through the presenter and returns true to consume the event; any
        // other item goes to the superclass.
        return if (item.itemId == PulsarIds.pulsar_home) {
            presenter.onCancel()

            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // This is rebuilt on each resume, with the SecurPass display name formatted into the
        // retryable error-code string.
        val errorCode = getString(LoginStrings.login_retryable_error_code, getString(LoginStrings.securpass_display_name))
        binding.firstCount.setDescription(errorCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the friendly-name argument is absent, the description is left as it is; otherwise
        // the name is put into the HTML-formatted text.
        arguments?.getString(KEY_FRIENDLY_NAME)?.let {
            val description = getString(LoginStrings.login_securpass_outband_first_text, it)
            binding.countText.setDescription(description.fromHtml())
        }

        binding.fallbackGroup.isVisible = isFallbackAvailable()
        binding.transferGroup.isVisible = stepUpFlow.currentUser().authenticated
        // The secondary button starts authentication and the primary button asks for the fallback.
        binding.secondaryButton.setOnClickListener { startAuthentication() }
        binding.primaryButton.setOnClickListener { requestFallback() }
    }

    private fun isFallbackAvailable() =
        arguments?.getBoolean(KEY_FALLBACK_AVAILABLE) ?: false

    private fun requestFallback() =
        presenter.onOtherPhoneClicked()

    private fun startAuthentication() {
        openOnBoarding(
            stepUpFlow,
            requireActivity(),
            OperationTrayType.DEFAULT
        )
    }

    override fun onRetry() {
        // "Yes" cancels through the presenter and then closes the dialog; "No" only closes it.
        createConfirmDialog(requireContext(),
            LoginStrings.login_securpass_cancel_confirmation,
            dialogButtons = MajorMinor(
                getString(LoginStrings.dialog_generic_button_yes),
                {
                    presenter.onCancel()
                    it.dismiss()
                },
                getString(LoginStrings.dialog_generic_button_no),
                {
                    it.dismiss()
                })
        )
            .show()
    }

    override fun execute() {
        listener?.onDismiss2()
    }

    override fun cancel() {
        // The presenter is reported before the listener is cleared, and only then is back
        // navigation passed to the LoginActivity host, if that is the host.
        listener?.onItemClicked(presenter)
        listener = null
        (activity as? LoginActivity)?.handleBackPress()
    }
}
