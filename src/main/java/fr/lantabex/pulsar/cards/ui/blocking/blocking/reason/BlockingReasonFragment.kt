/*
 * Reason step of card blocking. The user picks one radio option, and the submit button turns that
 * choice into an OppositionReason, which it sends to the presenter through addListener. Only the
 * radio group's change listener sets the button's enabled state. An analytics page-load tag is
 * sent each time the view is created.
 */
package fr.lantabex.pulsar.cards.ui.blocking.blocking.reason

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.OppositionReason
import unnamed.BlockingReasonView
import unnamed.CardBlockingReasonFragmentBinding
import unnamed.BlockingReasonPresenterContract
import unnamed.attachScrollElevation
import unnamed.viewBinding

/**
 * Reason step. The selected reason goes to the injected BlockingReasonPresenterContract.
 */
class BlockingReasonFragment : MvpFragment<BlockingReasonView, BlockingReasonPresenterContract>(R.layout.card_blocking_reason_fragment),
    BlockingReasonView {
    private val binding by viewBinding(CardBlockingReasonFragmentBinding::bind)

    override val presenter: BlockingReasonPresenterContract by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            dock.attachScrollElevation(scrollView)
            optionGroup.setOnCheckedChangeListener(::onCheckedChanged)
            actionButton.setOnClickListener {
                onSubmitClick(this, it)
            }

            tagger.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_motif"
            )
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCheckedChanged(
        radiogroup: RadioGroup,
        i: Int
    ) {
        // Any check change enables submission, whichever option was picked, and nothing in this
        // class disables the button again.
        binding.actionButton.isEnabled = true
    }

    private fun onSubmitClick(binding: CardBlockingReasonFragmentBinding, view: View) {
        // Only the three known option ids map to a reason. With no option checked, RadioGroup
        // returns -1 and nothing is sent.
        when (binding.optionGroup.checkedRadioButtonId) {
            R.id.thief_optionButton -> presenter.addListener(OppositionReason.THEFT)
            R.id.loss_optionButton -> presenter.addListener(OppositionReason.LOSS)
            R.id.fraud_optionButton -> presenter.addListener(OppositionReason.FRAUD)
        }
    }

    companion object {
        fun newInstance(): BlockingReasonFragment = BlockingReasonFragment()
    }
}
