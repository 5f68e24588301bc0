/*
 * Shows the result of a card blocking or ordering process, whose presenter drives the screen. The
 * process string travels in the fragment arguments and is handed to the presenter in
 * onViewCreated. The presenter then calls back the view methods here: dismiss first, then setStep,
 * setLabel or showLoading depending on the outcome. Each callback changes the loader and, in the
 * lambda passed to it, toggles the content, the two items and the actions. setStep and setLabel
 * both end in setupActions, which shows the primary button wired to the presenter and hides the
 * secondary one.
 */
package fr.lantabex.pulsar.cards.ui.blocking.order.result

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardBlockingOrderResultFragmentBinding
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import org.koin.android.ext.android.inject
import unnamed.BlockingOrderResultPresenterApi
import unnamed.BlockingOrderResultView
import unnamed.CardNavigator
import unnamed.attachScrollElevation
import unnamed.openContactFragment
import unnamed.viewBinding

class BlockingOrderResultFragment : MvpFragment<BlockingOrderResultView, BlockingOrderResultPresenterApi>(R.layout.card_blocking_order_result_fragment),
    BlockingOrderResultView {

    override val presenter: BlockingOrderResultPresenterApi by inject()
    private val binding: CardBlockingOrderResultFragmentBinding by viewBinding { CardBlockingOrderResultFragmentBinding.bind(it) }

    companion object {
        private const val KEY_PROCESS = "KEY_PROCESS"

        /**
         * Only this factory sets KEY_PROCESS; a fragment built any other way throws when process
         * is read.
         */
        fun newInstance(process: String): BlockingOrderResultFragment {
            return BlockingOrderResultFragment().apply {
                arguments = bundleOf(KEY_PROCESS to process)
            }
        }
    }

    /**
     * Read from the arguments on every access, with no caching; if the arguments or the key are
     * missing, error() throws IllegalStateException.
     */
    private val process: String
        get() = arguments?.getString(KEY_PROCESS)
            ?: error("A process is mandatory. Use newInstance().")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after the view exists because setProcessType calls view.dismiss() at once and
        // then may start loading.
        presenter.setProcessType(process)

        binding.blockingContainerAction.attachScrollElevation(binding.scrollView)
    }

    /**
     * Despite its name, this builds the failure state, which the presenter shows when orderCard
     * fails. It hides the content and both items, sets the primary button to open contact and sets
     * the secondary button to cancel through the presenter.
     */
    override fun showLoading() {
        binding.blockingOrderLoader.showErrorRes(R.string.card_blocking_order_error_title, R.string.card_blocking_order_error_message) {
            binding.content.isVisible = false
            binding.firstItem.isVisible = false
            binding.secondItem.isVisible = false
            binding.primaryAction.apply {
                isVisible = true
                text = getString(R.string.card_blocking_order_error_primary_action)
                setOnClickListener { openContactFragment() }
            }
            binding.secondaryAction.isVisible = true
            binding.secondaryAction.text = getString(R.string.card_blocking_order_secondary_action)
            binding.secondaryAction.setOnClickListener { presenter.onSecondaryAction() }
        }
    }

    /**
     * The step string id comes from the presenter and depends on whether the card is orderable.
     * The first item always shows the fixed delivery step, and the second item shows the given
     * step.
     */
    override fun setStep(@StringRes step: Int) {
        binding.blockingOrderLoader.showError(getString(R.string.card_blocking_order_result_loader_message)) {
            binding.firstItem.isVisible = true
            binding.firstItem.setDescription(getString(R.string.card_blocking_order_delivery_description_step_1))
            binding.secondItem.isVisible = true
            binding.secondItem.setDescription(getString(step))
            // The primary text is set only in this path; setupActions leaves the text alone, so
            // setLabel keeps the text from the layout.
            binding.primaryAction.text = getString(R.string.card_blocking_order_result_primary_action)
            setupActions()
        }
    }

    /**
     * Used by the blocking flow; date is null when fetching the shipping date failed. In that
     * case, the title and the date switch to the unavailable strings.
     */
    override fun setLabel(date: String?, @StringRes shippingPinDescriptionLabel: Int) {
        binding.blockingOrderLoader.hide {
            binding.content.isVisible = true
            binding.shippingDateTitle.isVisible = true
            binding.shippingDate.isVisible = true
            binding.shippingPinDescription.text = getString(shippingPinDescriptionLabel)

            // A non-null date is shown exactly as received, and the title keeps its layout text.
            if (date != null) {
                binding.shippingDate.text = date
            } else {
                binding.shippingDateTitle.text = getString(R.string.card_blocking_order_shipping_date_unavailable_title)
                binding.shippingDate.text = getString(R.string.card_blocking_order_shipping_date_unavailable)
            }

            setupActions()
        }
    }

    /**
     * The presenter calls this before any loading starts.
     */
    override fun dismiss() {
        binding.blockingOrderLoader.showRes()
    }

    /**
     * When the fragment is detached, activity is null and nothing is opened.
     */
    override fun showError() {
        activity?.let { CardNavigator.openError(it) }
    }

    /**
     * Shared by setStep and setLabel so that both results end with a single visible action.
     */
    private fun setupActions() {
        binding.primaryAction.apply {
            isVisible = true
            setOnClickListener { onPrimaryClick(it) }
        }
        binding.secondaryAction.isVisible = false
    }

    /**
     * Sends the primary click to onSecondaryAction, the same call the secondary button makes in
     * the failure state.
     */
    private fun onPrimaryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.onSecondaryAction()
    }
}
