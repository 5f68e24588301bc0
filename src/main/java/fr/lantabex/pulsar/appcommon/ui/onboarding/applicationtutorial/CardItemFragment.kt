/*
 * Shows one card in the carousel item layout. onViewCreated sets which views are visible by
 * default. bindCard then fills in the holder, masked number and expiry, sets the image alpha from
 * the card status, and builds an accessibility description. Each text field is made visible only
 * when it is bound.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.applicationtutorial

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.cards.databinding.CardManageCarouselItemBinding
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import unnamed.CardIcons
import unnamed.CardStringIds
import unnamed.LayoutIds
import unnamed.viewBinding

class CardItemFragment : Fragment(
    LayoutIds.cardManageCarouselItem
) {

    private val binding by viewBinding(CardManageCarouselItemBinding::bind)

    /**
     * Sets the placeholder image first, then the text fields, then the banner and alpha, and last
     * the content description.
     */
    fun bindCard(card: Card) {
        with(binding) {
            cardItemImage.setImageResource(CardIcons.placeholder)
            bindCardDetails(card)
            hideBanner(card)
            updateContentDescription(card)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // These defaults show the image and its shadow and hide the banner until a card is
            // bound.
            cardItemImageShadow.isVisible = true
            cardItemImage.isVisible = true
            cardItemBanner.isVisible = false
        }
    }

    private fun bindCardDetails(card: Card) {
        with(binding) {
            bindText(card.holder.holderName, cardItemHolder)
            // The company line stays hidden whatever card is bound.
            cardItemCompany.isVisible = false
            bindText(card.lastPanNumbers(), cardItemPan)
            bindText(card.getExpirationYearMessage().resolveToString(requireContext()), cardItemExpirationDate)
        }
    }

    private fun hideBanner(card: Card) {
        // The banner is hidden for every status, and only the image alpha varies with
        // card.cardStatus.alphaCard.
        binding.cardItemBanner.isVisible = false
        binding.cardItemImage.alpha = card.cardStatus.alphaCard
    }

    private fun updateContentDescription(card: Card) {
        // If the pan is empty, the description is not set and any earlier value stays. The format
        // arguments are, in order: last pan digits, status label, holder name, expiration year.
        if (card.pan.isNotEmpty()) {
            binding.cardItemLayout.contentDescription = getString(CardStringIds.cardDescriptionFormat,
                card.lastPanNumbers(),
                card.cardStatus.statusLabel.resolveToString(requireContext()),
                card.holder.holderName,
                card.getExpirationYear()
            )
        }
    }

    private fun bindText(text: String, view: TextView) {
        view.text = text
        view.isVisible = true
    }

    companion object {
        fun newInstance() = CardItemFragment()
    }
}
