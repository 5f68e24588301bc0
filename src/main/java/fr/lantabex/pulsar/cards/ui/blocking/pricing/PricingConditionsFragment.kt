/*
 * Drives the pricing-conditions step of a card blocking order, where the presenter and this
 * fragment call each other. On view creation, the fragment hands the presenter a fixed page tag
 * through showSuccess and the mention string through showError. It then fills the message texts
 * from HTML string resources and wires the confirm and cancel buttons to presenter calls. The
 * presenter calls back displayMentions and showPricingConditionsLink to reveal views, and calls
 * closeScreen to leave the flow.
 */
package fr.lantabex.pulsar.cards.ui.blocking.pricing

import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardBlockingOrderPricingFragmentBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.PricingConditionsPresenterContract
import unnamed.PricingConditionsView
import unnamed.CardNavigator
import unnamed.WebViewType
import unnamed.attachScrollElevation
import unnamed.fromHtml
import unnamed.startWebView
import unnamed.viewBinding

/**
 * Implements PricingConditionsView itself, so the state callbacks below are the ones this presenter type
 * works with.
 */
class PricingConditionsFragment : MvpFragment<PricingConditionsView, PricingConditionsPresenterContract>(R.layout.card_blocking_order_pricing_fragment), PricingConditionsView {

    companion object {
        fun newInstance(): PricingConditionsFragment {
            return PricingConditionsFragment()
        }
    }

    /**
     * Built from the fragment's view, so the presenter callbacks that write to it must arrive
     * while that view exists.
     */
    private val binding by viewBinding(CardBlockingOrderPricingFragmentBinding::bind)

    /**
     * Resolved from Koin on first access rather than when the fragment is built.
     */
    override val presenter: PricingConditionsPresenterContract by inject()

    /**
     * Display mentions
     */
    override fun displayMentions(mentions: String) {
        // The mentions view becomes visible only here, once the presenter supplies the text.
        binding.mentions.apply {
            visibility = View.VISIBLE
            text = mentions
        }
    }

    /**
     * Display pricing conditions link
     */
    override fun showPricingConditionsLink(pricingConditionUrl: String) {
        binding.readPricingConditionsMsgWithLink.visibility = View.VISIBLE
        // The URL is captured by this listener, so calling the method again replaces the listener
        // with one that opens the newer URL.
        binding.readPricingConditionsMsgWithLink.setOnClickListener {
            startWebView(
                requireActivity(),
                stepUpFlow,
                pricingConditionUrl,
                getString(R.string.card_blocking_order_read_pricing_conditions_message_with_link),
                WebViewType.STATELESS_WEB_VIEW_HEADER
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before the bindings below, so presenter callbacks during this call find the static
        // texts not yet set.
        presenter.showSuccess("moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_conditionstarifaires")
        presenter.showError(getString(R.string.card_blocking_order_pricing_conditions_mention))
        binding.let { binding ->
            binding.dock.attachScrollElevation(binding.scrollView)
            binding.message.text = getString(R.string.card_blocking_order_pricing_conditions_message).fromHtml()
            binding.submessage.text = getString(R.string.card_blocking_order_pricing_conditions_submessage).fromHtml()

            // Confirm delegates to the presenter's showEmptyState; the fragment keeps no state of
            // its own.
            binding.confirmButton.setOnClickListener {
                presenter.showEmptyState()
            }

            // Cancel delegates to the presenter's hideLoading.
            binding.cancelButton.setOnClickListener {
                presenter.hideLoading()
            }
        }
    }

    override fun closeScreen() {
        // When the fragment is detached there is no activity, and the close is silently skipped.
        activity?.let { CardNavigator.close(it) }
    }
}
