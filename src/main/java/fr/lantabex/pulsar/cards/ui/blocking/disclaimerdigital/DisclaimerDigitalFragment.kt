/*
 * Shows a screen whose only action, the validate button, forwards to the Koin-injected presenter's
 * onValidateClicked. The fragment acts as its own view, and the presenter it exposes is the same
 * lazily injected instance. When the view is created, the base class sets up first. Then a
 * page-load tag is sent and the container's elevation is tied to the scroll view.
 */
package fr.lantabex.pulsar.cards.ui.blocking.disclaimerdigital

import android.os.Bundle
import android.view.View
import com.appdynamics.eumagent.runtime.b
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.CardBlockingDisclaimerDigitalFragmentBinding
import unnamed.DisclaimerDigitalPresenter
import unnamed.DisclaimerDigitalView
import unnamed.LayoutIds
import unnamed.attachScrollElevation
import unnamed.viewBinding

class DisclaimerDigitalFragment :
    MvpFragment<DisclaimerDigitalView, DisclaimerDigitalPresenter>(LayoutIds.card_blocking_disclaimer_digital_fragment),
    DisclaimerDigitalView {
    private val viewModel: DisclaimerDigitalPresenter by inject()
    private val binding by viewBinding(CardBlockingDisclaimerDigitalFragmentBinding::bind)

    /**
     * Returns the lazily injected viewModel, so the base MvpFragment and the click handler share
     * one presenter instance.
     */
    override val presenter get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tagger.tag(
            "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_recommandecarte_infocodecb"
        )
        // Click listener registered through the AppDynamics instrumentation
        b.C(binding.disclaimerDigitalValidateButton) { viewModel.onValidateClicked() }
        binding.blockingDisclaimerDigitalContainer.attachScrollElevation(
            binding.blockingDisclaimerDigitalScrollView
        )
    }

    companion object {
        fun create() = DisclaimerDigitalFragment()
    }
}
