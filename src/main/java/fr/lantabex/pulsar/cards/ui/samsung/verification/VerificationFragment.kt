/*
 * Renders a card summary for a verification step as the view half of a presenter pair: the
 * presenter gets the optional text argument when the view is created and then drives the screen
 * through the view callbacks. showCard swaps the loader for the card's holder, company, shortened
 * number and expiry, then sets a placeholder image that showCardImage can later replace; refresh
 * brings the loader back. The action button asks the presenter for the next step, while close
 * finishes the activity and showStepUpSuccess hands back to the presenter to finish the flow.
 */
package fr.lantabex.pulsar.cards.ui.samsung.verification

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardSamsungVerificationFragmentBinding
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.AuthenticationView2
import unnamed.SamsungVerificationView
import unnamed.attachScrollElevation
import unnamed.viewBinding

class VerificationFragment : MvpFragment<SamsungVerificationView, AuthenticationView2>(R.layout.card_samsung_verification_fragment), SamsungVerificationView {

    override val presenter: AuthenticationView2 by inject()

    private val binding by viewBinding(CardSamsungVerificationFragmentBinding::bind)

    override fun showCard(card: Card) {
        binding.samsungLoader.hide {
            bindCardDetails(card)
            bindCardItem(card)
            showPlaceholder()
        }
    }

    override fun showCardImage(bitmap: Bitmap) {
        binding.samsungEnrollmentCardItem.cardItemImage.setImageBitmap(bitmap)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.dock.attachScrollElevation(binding.scrollView)

        // A missing arguments bundle and a null text passed to create both reach the presenter as
        // an empty string.
        val extra: String? = arguments?.getString(EXTRA_TEXT)
        presenter.showErrorMessage(extra ?: "")

        binding.actionButton.setOnClickListener {
            presenter.navigateToNextStep()
        }
    }

    private fun bindCardDetails(card: Card) {
        binding.dock.visibility = View.VISIBLE
        binding.samsungEnrollmentTitle.visibility = View.VISIBLE
        binding.samsungEnrollmentDescription.visibility = View.VISIBLE

        binding.samsungEnrollmentCardItem.root.visibility = View.VISIBLE

        with(binding.samsungEnrollmentCardItem) {
            bindTextField(card.holder.holderName, cardItemHolder)
            bindTextField(card.holder.holderCompanyName, cardItemCompany)
            // Keeps only the last nine characters of the number, so a 16-character value shows its
            // final 9; a value shorter than 9 is shown whole.
            bindTextField(card.pan.takeLast(9), cardItemPan)
            // The expiry line stays hidden when the card has no expiration date, even though a
            // message is still resolved for it.
            bindTextField(
                text = card.getExpirationYearMessage().resolveToString(requireContext()),
                textView = cardItemExpirationDate,
                isValid = card.expirationDate.isNotEmpty()
            )
        }
    }

    private fun bindCardItem(card: Card) {
        with(binding.samsungEnrollmentCardItem) {
            cardItemBanner.visibility = View.GONE
            // Image opacity follows the card status, so the card is drawn faded whenever that
            // value is below 1.
            cardItemImage.alpha = card.cardStatus.alphaCard
        }
    }

    /**
     * Fills and shows the field only when it is valid and non-empty; otherwise the view keeps
     * whatever text and visibility it already had, with no reset to hidden.
     */
    private fun bindTextField(text: String, textView: TextView, isValid: Boolean = true) {
        if (isValid && text.isNotEmpty()) {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }

    override fun showPlaceholder() {
        binding.samsungEnrollmentCardItem.cardItemImage.setImageResource(R.drawable.card_placeholder)
    }

    override fun close() {
        activity?.finish()
    }

    override fun showStepUpSuccess() {
        presenter.finishFlow()
    }

    override fun refresh() {
        binding.samsungLoader.showRes()
    }

    companion object {

        private const val EXTRA_TEXT = "EXTRA_TEXT"

        /**
         * A null text is stored as is in the bundle and is read back as null in onViewCreated.
         */
        fun create(text: String?): VerificationFragment {
            val fragment = VerificationFragment()
            fragment.arguments = bundleOf(
                EXTRA_TEXT to text
            )
            return fragment
        }
    }
}
