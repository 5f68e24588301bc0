/*
 * Shows the update-password and cancel buttons, and the update button is visible only when the
 * presenter reports that password renewal is enabled. An update click sends the keyring id to the
 * presenter, which answers through showToggleError. That callback launches the password-renewal
 * navigation for a result, and any result then resumes the host activity's flow. A cancel click
 * just finishes the activity.
 */
package fr.lantabex.pulsar.securpass.ui.fraud

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import unnamed.ErrorMessageView
import unnamed.ItemType
import unnamed.NavigationKey
import unnamed.PassThroughIntentContract
import unnamed.SecurPassOutbandFraudFragmentBinding
import unnamed.ToggleView
import unnamed.scope
import unnamed.viewBinding

/**
 * Fragment that offers to update the password, or to cancel and close the screen.
 */
internal class SecurPassOutbandFraudFragment : MvpFragment<ToggleView, ErrorMessageView>(), ToggleView {

    /**
     * This binds to the view returned by onCreateView, so it can only be used once that view
     * exists.
     */
    private val binding by viewBinding(SecurPassOutbandFraudFragmentBinding::bind)

    override val presenter: ErrorMessageView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        scope().get(ErrorMessageView::class, null, null)
    }

    /**
     * The launcher is registered at construction, because the Activity Result API requires
     * registration before the fragment is created.
     */
    private val resultLauncher =
        registerForActivityResult(
            PassThroughIntentContract()
        ) {
            // The result content is ignored, so any return from the renewal screen, including a
            // cancel, continues the flow.
            onRenewalResult()
        }

    override fun showToggleError() {
        stepUpFlow.navigateToForResult(
            activity = requireActivity(),
            key = NavigationKey.LOGIN_PASSWORD_RENEWAL,
            launcher = resultLauncher
        )
    }

    private fun onRenewalResult() {
        ((activity as? SecurPassFraudActivity))?.continueFlow()
    }

    private fun onUpdatePasswordClicked(view: View) {
        presenter.showMessage(keyringId)
    }

    private fun onCancelClicked(view: View) {
        requireActivity().finish()
    }

    override fun setSwitchChecked(isChecked: Boolean) {
        if (isChecked) {
            binding.updatePasswordButton.visibility = View.VISIBLE
        } else {
            binding.updatePasswordButton.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view is not attached here; the fragment manager adds it to the container.
        return inflater.inflate(ItemType.secur_pass_outband_fraud_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // close() leads to setSwitchChecked, which touches the binding, so it has to run after the
        // view is created.
        presenter.close()
        binding.updatePasswordButton.setOnClickListener(this::onUpdatePasswordClicked)
        binding.cancelButton.setOnClickListener(this::onCancelClicked)
    }

    private val keyringId: String
        get() = arguments?.getString("KEYRING_ID") ?: ""

    companion object {
        fun newInstance(keyringId: String?) = SecurPassOutbandFraudFragment().apply {
            arguments = bundleOf("KEYRING_ID" to keyringId)
        }
    }
}
