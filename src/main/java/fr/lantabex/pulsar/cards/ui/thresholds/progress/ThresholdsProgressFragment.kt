/*
 * Shows a card's payment-threshold progress screen and forwards the user's taps to an injected
 * presenter. The `newInstance` factory stores the card id and companion flag as arguments.
 * `onViewCreated` reads them back, asks the presenter to load thresholds and wires the two click
 * listeners. The `ThresholdsProgressView` overrides are where progress, entities, empty, loading
 * and error states reach the bound views. `showCounts` and `showDate` format an amount into a
 * string resource and show it in a confirm dialog that can open the FAQ.
 */
package fr.lantabex.pulsar.cards.ui.thresholds.progress

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.ThresholdsProgressFragmentBinding
import fr.lantabex.pulsar.cards.ui.model.thresholds.ThresholdsProgressState
import fr.lantabex.pulsar.sdk.domain.model.ProgressAndOngoingEntity
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.ui.widget.ProgressAndOngoing
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.MajorMinor
import unnamed.CardNavigator
import unnamed.SettingsSection2
import unnamed.Message
import fr.lantabex.pulsar.cards.ui.thresholds.progress.ThresholdsProgressPresenter
import unnamed.ThresholdsProgressView
import unnamed.createTextConfirmDialog
import unnamed.viewBinding

class ThresholdsProgressFragment : MvpFragment<ThresholdsProgressView, ThresholdsProgressPresenter>(R.layout.thresholds_progress_fragment), ThresholdsProgressView {

    companion object Factory {
        fun newInstance(cardId: String, isCompanionCard: Boolean): ThresholdsProgressFragment {
            return ThresholdsProgressFragment().apply {
                // These keys must match the ones read in `onViewCreated`, or the card id falls
                // back to empty and the companion flag to false.
                arguments = bundleOf("CARD_ID" to cardId, "IS_COMPANION_CARD" to isCompanionCard)
            }
        }
    }

    /**
     * Koin resolves the presenter lazily, on first access.
     */
    override val presenter: ThresholdsProgressPresenter by inject()

    private val binding by viewBinding(ThresholdsProgressFragmentBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the id are missing, the presenter is asked to load thresholds for an
        // empty card id.
        presenter.loadThresholds(cardId = arguments?.getString("CARD_ID").orEmpty())
        // A missing flag counts as false, so `p` stays visible unless the card is explicitly a
        // companion card.
        binding.p.isVisible = !(arguments?.getBoolean("IS_COMPANION_CARD") ?: false)

        // The method references fit `View.OnClickListener`, and the clicked view is ignored.
        binding.f.setOnClickListener(::onPrimaryActionClick)
        binding.g.setOnClickListener(::onSecondaryActionClick)
    }

    override fun updateProgress(thresholdsProgressState: ThresholdsProgressState) {
        binding.m.setText(thresholdsProgressState.header)
        // Only a non-null message sets and reveals the text, and a null one leaves `n` as it was.
        thresholdsProgressState.message?.let {
            binding.n.setText(it.resolveToString(requireContext()))
            binding.n.isVisible = true
        }
    }

    override fun showEmpty() {
        // Applies to the `l`/`b`/`h`/`j` group the same dim-and-reveal treatment that
        // `hideLoading` applies to the `q`/`c`/`i`/`k` group.
        applyExceededStyle(
            binding.l,
            binding.b,
            binding.h,
            binding.j
        )
    }

    override fun showCounts(messageRes: Int, amount: Int) {
        // The integer amount becomes a `Double` for `Amount`, so 500 is formatted from 500.0 and
        // inserted as the first format argument.
        val message = getString(messageRes, Amount(amount.toDouble()).formatted())
        showInfoDialog(message)
    }

    override fun showDate(messageRes: Int, amount: Int, period: Int) {
        // The period goes in unformatted as the second format argument.
        val message = getString(messageRes, Amount(amount.toDouble()).formatted(), period)
        showInfoDialog(message)
    }

    override fun showProgress(thresholdsProgressState: ThresholdsProgressState) {
        binding.r.setText(thresholdsProgressState.header)
        // As in `updateProgress`, a null message leaves `s` unchanged.
        thresholdsProgressState.message?.let {
            binding.s.setText(it.resolveToString(requireContext()))
            binding.s.isVisible = true
        }
    }

    override fun showEntity(progressAndOngoingEntity: ProgressAndOngoingEntity) {
        binding.o.bind(progressAndOngoingEntity)
    }

    override fun showOngoing(progressAndOngoingEntity: ProgressAndOngoingEntity) {
        binding.t.bind(progressAndOngoingEntity)
    }

    override fun hideLoading() {
        applyExceededStyle(
            binding.q,
            binding.c,
            binding.i,
            binding.k
        )
    }

    /**
     * Acts on the same four views as `hideLoading`, using the same 0.7 alpha, but also sets the
     * message text, a warning icon and the error colour on both icon and text.
     */
    override fun showError(message: Message) {
        binding.q.alpha = 0.7f
        binding.c.alpha = 0.7f

        binding.k.isVisible = true
        binding.i.isVisible = true

        binding.k.text = message.resolveToString(requireContext())
        binding.i.setImageResource(R.drawable.warning)
        binding.i.setColorFilter(ContextCompat.getColor(requireContext(), R.color.ERROR))

        binding.k.setTextColor(ContextCompat.getColor(requireContext(), R.color.ERROR))
    }

    // Dims the section and reveals its exceeded icon and message.
    private fun applyExceededStyle(
        header: TextView,
        bar: ConstraintLayout,
        icon: ImageView,
        message: TextView
    ) {
        header.alpha = 0.7f
        bar.alpha = 0.7f

        icon.visibility = View.VISIBLE
        message.visibility = View.VISIBLE
    }

    private fun showInfoDialog(message: String) {
        // The button set pairs the more-info label with its action, followed by the close label.
        createTextConfirmDialog(
            requireContext(),
            getString(R.string.card_thresholds_payment_title),
            message,
            MajorMinor(
                getString(R.string.card_thresholds_payment_more_info),
                {
                    // Opens the FAQ at the calculation-limit section, then dismisses the dialog
                    // passed to the callback.
                    CardNavigator.openFaq(requireActivity(), SettingsSection2.CALCULATION_LIMIT.sectionKey)
                    it.dismiss()
                },
                getString(R.string.dialog_generic_button_close)
            )
        ).show()
    }

    private fun onPrimaryActionClick(view: View) {
        presenter.showPaymentProgress()
    }

    private fun onSecondaryActionClick(view: View) {
        presenter.showWithdrawalsProgress()
    }

}
