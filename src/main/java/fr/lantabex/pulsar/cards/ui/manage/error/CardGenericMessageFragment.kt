/*
 * Shows a static card error screen in one of two forms, chosen by a boolean that newInstance
 * stores in the fragment's arguments. onViewCreated hides both action buttons first, then sets the
 * image, title and message. Only the generic-error form shows the primary button again and wires
 * it to openContact, which asks the injected AppConfiguration to navigate to the contact screen.
 */
package fr.lantabex.pulsar.cards.ui.manage.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.R
import org.koin.android.ext.android.inject
import unnamed.AppConfiguration
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import unnamed.NavigationKey
import unnamed.viewBinding

class CardGenericMessageFragment : Fragment() {

    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    private val viewModel: AppConfiguration by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.card_generic_message_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both buttons start hidden so the not-authorized form shows no action at all; the
        // secondary button is never made visible here.
        binding.primaryAction.isVisible = false
        binding.secondaryAction.isVisible = false
        // A missing arguments bundle or a missing key both give false, so a fragment built without
        // newInstance shows the generic-error form.
        val isNotAuthorized = arguments?.getBoolean(IS_NOT_AUTHORIZED) ?: false
        if (isNotAuthorized) {
            binding.image.setImageResource(R.drawable.ic_card_not_authorized)
            binding.title.text = getString(R.string.sbw_card_payment_deactivate_by_account_holder)
            binding.message.text = getString(R.string.sbw_card_payment_deactivate_by_account_holder_message)
        } else {
            // Only this form replaces the image's layout params, sizing it to its drawable; the
            // not-authorized image keeps the params from the layout file.
            binding.image.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            binding.image.setImageResource(R.drawable.ic_card_generic_error)
            binding.title.text = getString(R.string.sbw_card_stop_deblocking)
            binding.message.text = getString(R.string.sbw_card_stop_deblocking_error)
            with(binding.primaryAction) {
                text = getString(R.string.sbw_card_stop_deblocking_error_contact_action)
                isVisible = true
                setOnClickListener(::openContact)
            }
        }
    }

    /**
     * The clicked view is ignored; the parameter only lets this method be passed as a
     * click-listener reference.
     */
    private fun openContact(view: View) {
        viewModel.navigateTo(requireActivity(), NavigationKey.CONTACT_MAIN)
    }

    companion object Factory {
        private const val IS_NOT_AUTHORIZED = "IS_NOT_AUTHORIZED"

        /**
         * Putting the flag in arguments lets it survive fragment re-creation, which the
         * constructor alone would not.
         */
        fun newInstance(isNotAuthorized: Boolean) = CardGenericMessageFragment().apply {
            arguments = bundleOf(IS_NOT_AUTHORIZED to isNotAuthorized)
        }
    }
}
