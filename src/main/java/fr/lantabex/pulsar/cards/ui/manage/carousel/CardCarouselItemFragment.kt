/*
 * Renders one card as a carousel item, with the visual loaded from a URL, holder, company, last
 * PAN digits, expiry, status banner, expiry warning and an accessibility description. The
 * newInstance factory stores a card id and a loading flag in the fragment arguments. onViewCreated
 * reads the flag to set the initial visibility and shimmer state, then hands the stored id to the
 * injected presenter. showCard fills every view from a Card. updateCard reapplies only the banner,
 * the warning and the image alpha once the shimmer cycle ends.
 */
package fr.lantabex.pulsar.cards.ui.manage.carousel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardManageCarouselItemBinding
import fr.lantabex.pulsar.cards.ui.model.card.Card
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.koin.android.ext.android.inject
import unnamed.CardCarouselItemView
import unnamed.CardView2
import unnamed.ContextColors
import unnamed.ImageLoader
import unnamed.ImagePlaceholder
import unnamed.TagCategory
import unnamed.getCardsModule
import unnamed.getUrl
import unnamed.viewBinding

@Suppress("TooManyFunctions")
internal class CardCarouselItemFragment :
    MvpFragment<CardCarouselItemView, CardView2>(R.layout.card_manage_carousel_item), CardCarouselItemView {

    private val binding by viewBinding(CardManageCarouselItemBinding::bind)
    private val imageLoader: ImageLoader by inject()
    override val presenter: CardView2 by inject()

    override fun showCard(card: Card) {
        binding.apply {
            with(imageLoader) {
                val cardModule = getCardsModule()
                val cardVisualPath = cardModule.getUrl(TagCategory.CARD_VISUAL)

                // The URL is the module's card-visual base path followed directly by visualName
                // and ".png", with nothing inserted between them, so base "B" and name "gold" give
                // "Bgold.png".
                loadUrl("$cardVisualPath${card.visualName}.png")
                    .placeholder(ImagePlaceholder.DEFAULT)
                    .into(cardItemImage)
            }

            with(card) {
                setTextOrHide(
                    text = holder.holderName,
                    view = cardItemHolder
                )

                setTextOrHide(
                    text = holder.holderCompanyName,
                    view = cardItemCompany
                )

                setTextOrHide(
                    text = lastPanNumbers(),
                    view = cardItemPan
                )

                // Expiry text is shown only when the card has an expiration date; otherwise the
                // view keeps whatever visibility it already had.
                setTextOrHide(
                    text = getExpirationYearMessage().resolveToString(requireContext()),
                    view = cardItemExpirationDate,
                    shouldShow = expirationDate.isNotEmpty()
                )

                // Banner, warning and alpha sit in a separate step so that updateCard can reuse
                // them without reloading the image or texts.
                setBanner(binding, this)

                // With a PAN, the description combines the last PAN digits, status label, holder
                // name and expiration year; without one, a fixed description string is used.
                if (pan.isNotEmpty()) {
                    binding.cardItemLayout.contentDescription = getString(
                        R.string.cards_carousel_item_content_description,
                        lastPanNumbers(),
                        cardStatus.statusLabel.resolveToString(requireContext()),
                        holder.holderName,
                        getExpirationYear()
                    )
                } else {
                    binding.cardItemLayout.contentDescription =
                        getString(R.string.cards_carousel_item_no_pan_content_description)
                }
            }
        }
    }

    // Only ever makes the view visible; it is left untouched when not allowed or when the text is empty.
    private fun setTextOrHide(text: String, view: TextView, shouldShow: Boolean = true) {
        if (shouldShow && text.isNotEmpty()) {
            view.text = text
            view.visibility = View.VISIBLE
        }
    }

    @Suppress("MagicNumber")
    private fun setBanner(binding: CardManageCarouselItemBinding, card: Card) {
        val statusUi = card.cardStatus

        // While a banner is displayed the image shadow is removed, and the banner text comes from
        // the presenter, coloured with the status text colour resource.
        if (statusUi.displayBanner) {
            binding.cardItemImageShadow.visibility = View.GONE

            binding.cardItemBanner.apply {
                visibility = View.VISIBLE
                text = presenter.showCard(card)
                    .resolveToString(requireContext())
                setTextColor(ContextColors.getColor(context, statusUi.textColor))
            }
        } else {
            binding.cardItemBanner.visibility = View.GONE
        }

        // Visibility depends on the presenter judging the expiry date against the status code,
        // while the warning text is set every time, even when hidden.
        binding.cardItemWarning.apply {
            visibility = if (presenter.shouldDisplayExpiry(
                    card.getExpirationLocalDate(), card.cardStatus.statusCode
                )
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = getString(R.string.cards_carousel_item_expiry)
        }

        // Image opacity follows the status, so an alphaCard of 0.5 draws the visual half
        // transparent.
        binding.cardItemImage.alpha = card.cardStatus.alphaCard
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Missing arguments or a missing flag count as not loading.
            val isLoading = arguments?.getBoolean(KEY_LOADING) ?: false

            // Not loading shows image, shadow and banner and lets the shimmer end after its
            // current cycle; loading hides them and stops the shimmer at once.
            cardItemImageShadow.visibility = if (!isLoading) View.VISIBLE else View.GONE
            cardItemImage.visibility = if (!isLoading) View.VISIBLE else View.GONE
            cardItemBanner.visibility = if (!isLoading) View.VISIBLE else View.GONE

            if (isLoading) {
                shimmeringLayout.stopShimmer()
            } else {
                shimmeringLayout.stopAfterCycle {}
            }
        }

        // The stored id, null if arguments are absent, reaches the presenter only after the
        // initial visibility is set.
        presenter.showMessage(arguments?.getString(KEY_CARD_ID))
    }

    fun updateCard(updatedCard: Card) {
        // The status update waits for the shimmer to finish its cycle, so a new banner appears
        // only after the animation stops.
        binding.shimmeringLayout.stopAfterCycle {
            setBanner(binding, updatedCard)
        }
    }

    fun getCardId(): String? = arguments?.getString(KEY_CARD_ID)

    companion object {
        private const val KEY_CARD_ID = "KEY_CARD_ID"
        private const val KEY_LOADING = "KEY_LOADING"
        fun newInstance(cardId: String, showLoading: Boolean): CardCarouselItemFragment =
            CardCarouselItemFragment().apply {
                // Keeping both values in the arguments bundle lets them survive when the system
                // recreates the fragment.
                arguments = bundleOf(KEY_CARD_ID to cardId, KEY_LOADING to showLoading)
            }
    }
}
