/*
 * Builds a fixed message screen for the phone ordering step of card blocking. In onViewCreated, it
 * fills the icon, title, description and both action buttons from resources. The primary button
 * opens the contact screen, and the secondary button asks the Koin-injected Refreshable presenter
 * to refresh. The fragment takes no arguments, so newInstance only calls the constructor.
 */
package fr.lantabex.pulsar.cards.ui.blocking.order.phone

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.Refreshable
import unnamed.openContactFragment
import unnamed.viewBinding

class GenericMessageFragment : MvpFragment<Any, Refreshable>(R.layout.card_generic_message_fragment) {

    /**
     * Resolved lazily by Koin on first access; in this fragment it is only used when the secondary
     * button is clicked.
     */
    override val presenter: Refreshable by inject()
    private val binding by viewBinding { CardGenericMessageFragmentBinding.bind(it) }

    companion object {
        fun newInstance() = GenericMessageFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Replaces whatever layout params the icon had in the XML with wrap-content sizes on both
        // axes.
        binding.icon.layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        binding.icon.setImageResource(R.drawable.ic_blocking_order_phone)
        binding.title.text = getString(R.string.card_blocking_order_phone_title)
        binding.description.text = getString(R.string.card_blocking_order_phone_description)
        // Both buttons are made visible here, so their visibility in the layout file does not
        // matter for this screen.
        binding.primaryAction.apply {
            isVisible = true
            text = getString(R.string.card_blocking_order_phone_primary_action)
            setOnClickListener { onCloseClick(it) }
        }
        binding.secondaryAction.apply {
            isVisible = true
            text = getString(R.string.card_blocking_order_secondary_action)
            setOnClickListener { onSecondaryClick(it) }
        }
    }

    /**
     * Opens the contact screen; the clicked view is ignored.
     */
    private fun onCloseClick(@Suppress("UNUSED_PARAMETER") view: View) {
        openContactFragment()
    }

    /**
     * The refresh is delegated to the presenter; this fragment does not change its own views
     * afterwards.
     */
    private fun onSecondaryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.refresh()
    }
}
