/*
 * Result step of card blocking. It shows a loader, asks the presenter to load data, and then shows
 * whichever of three end states the presenter reports. The success and retry states offer one
 * action that calls presenter.onRetry. The error state offers a support call plus a retry. Each
 * state sends an analytics page tag, and the error tag also carries the error label key. Buttons
 * are set up inside each loader completion block, so their labels and listeners change with the
 * state.
 */
package fr.lantabex.pulsar.cards.ui.blocking.blocking.result

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.showCallDialog
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.BlockingResultPresenter
import unnamed.BlockingResultView
import fr.lantabex.pulsar.cards.databinding.CardGenericMessageFragmentBinding
import unnamed.viewBinding

class BlockingResultFragment :
    MvpFragment<BlockingResultView, BlockingResultPresenter>(R.layout.card_generic_message_fragment),
    BlockingResultView {
    private val binding by viewBinding(CardGenericMessageFragmentBinding::bind)

    override val presenter: BlockingResultPresenter by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader is shown before loadData starts, so the presenter's later state call replaces
        // it.
        binding.blockingOrderLoader.showRes()
        presenter.loadData()
    }

    private fun onCallSupportClick(view: View) {
        // The number offered for dialling is the presenter's title message resolved against the
        // context, and the same text is also put into the dialog message.
        val phoneNumber = presenter.getTitle().resolveToString(requireContext())

        requireContext().showCallDialog(
            phoneNumber,
            getString(R.string.card_blocking_center),
            getString(R.string.card_blocking_call_dialog_message, phoneNumber)
        )
    }

    private fun onRetryClick(view: View) {
        presenter.onRetry()
    }

    /**
     * Called when replaceCard completes on the history path; its only action calls onRetry, which
     * makes the presenter emit its cancel event.
     */
    override fun showConfirmState() {
        with(binding) {
            blockingOrderLoader.showSuccessRes(R.string.st_card_action_block_result_title, R.string.st_card_action_block_success) {
                content.isVisible = false
                primaryAction.isVisible = true
                primaryAction.text = getString(R.string.st_card_action_block_check_hsitory)
                primaryAction.setOnClickListener(::onRetryClick)
                secondaryAction.isVisible = false
            }

            tagger.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_confirmation"
            )
        }
    }

    override fun showRetryState() {
        with(binding) {
            // Same buttons and page tag as showConfirmState, with only the message resource
            // changed; called when replaceCard completes outside the history path.
            blockingOrderLoader.showSuccessRes(R.string.st_card_action_block_result_title, R.string.st_error_stepup_blocking) {
                content.isVisible = false
                primaryAction.isVisible = true
                primaryAction.text = getString(R.string.st_card_action_block_check_hsitory)
                primaryAction.setOnClickListener(::onRetryClick)
                secondaryAction.isVisible = false
            }

            tagger.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_confirmation"
            )
        }
    }

    override fun showError(tagError: String) {
        with(binding) {
            blockingOrderLoader.showErrorRes(
                R.string.st_card_action_block_error_title,
                R.string.st_card_action_block_error
            ) {
                content.isVisible = false
                primaryAction.isVisible = true
                primaryAction.text = getString(R.string.st_call_support_button)
                primaryAction.setOnClickListener(::onCallSupportClick)
                // Both actions are visible here: the primary one dials support, and the secondary
                // one retries through the same onRetry used by the other states.
                secondaryAction.isVisible = true
                secondaryAction.text = getString(R.string.st_card_action_retry)
                secondaryAction.setOnClickListener(::onRetryClick)
            }

            tagger.tag(
                "moyensdepaiement_application_Pageload_moyensdepaiement_cartesbancaires_opposition_erreur",
                "typeErreur" to tagError
            )
        }
    }

    override fun showStepUpSuccess() {
        // Only forwards to the presenter, which registers the card id and submits the
        // confirmed-with-opposition decision.
        presenter.confirmOpposition()
    }

    companion object {
        fun newInstance(): BlockingResultFragment = BlockingResultFragment()
    }
}
