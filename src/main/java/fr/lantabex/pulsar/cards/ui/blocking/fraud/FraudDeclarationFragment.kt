/*
 * Displays a fraud declaration screen with confirm and deny buttons, which call onContestClicked
 * and onDismiss on the injected presenter. The presenter drives the screen back through the
 * AmountView callbacks. showAmount resolves a Message against the context and renders it as HTML.
 * showTitle opens the given URL in a web view and sets no title on the screen.
 */
package fr.lantabex.pulsar.cards.ui.blocking.fraud

import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.Message
import unnamed.AmountView
import unnamed.CardFraudDeclarationFragmentBinding
import unnamed.ContestationActions
import unnamed.LayoutIds
import unnamed.WebViewType
import unnamed.attachScrollElevation
import unnamed.fromHtml
import unnamed.launchWebViewFromFragment
import unnamed.viewBinding

class FraudDeclarationFragment :
    MvpFragment<AmountView, ContestationActions>(LayoutIds.card_fraud_declaration_fragment), AmountView {
    private val viewModel: ContestationActions by inject()
    private val binding by viewBinding(CardFraudDeclarationFragmentBinding::bind)

    override val presenter get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dock.attachScrollElevation(
            binding.scrollView,
        )
        // Click listeners registered through the AppDynamics instrumentation
        b.C(binding.fraudDeclarationConfirm) { viewModel.onContestClicked() }
        b.C(binding.fraudDeclarationDeny) { viewModel.onDismiss() }
    }

    override fun showAmount(description: Message) {
        // requireContext throws if the fragment is not attached. The message is resolved to a
        // plain string first and then parsed as HTML, so markup in it is styled rather than shown
        // literally.
        binding.fraudDeclarationAmount.text = description.resolveToString(requireContext()).fromHtml()
    }

    override fun showTitle(url: String) {
        // The URL is passed through unchanged and always opened with the BAPI_WEB_VIEW type.
        launchWebViewFromFragment(url, type = WebViewType.BAPI_WEB_VIEW)
    }

    companion object {
        fun create() = FraudDeclarationFragment()
    }
}
