/*
 * Binds one offer card row in the search results list: it fills the title, description and picto
 * from the wrapped offer entity and reports taps on the card to the callback supplied by the
 * owning screen.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.offers.search

import fr.lantabex.pulsar.subscriptionmanagement.R
import unnamed.BaseItem
import unnamed.DrawableResolver
import unnamed.ItemViewHolder
import unnamed.OffersCardEntity
import unnamed.OffersCardItemBinding

internal class OffersCardItem(
    offersCardEntity: OffersSearchItem.CardItem,
    private val onCardClicked: (OffersCardEntity) -> Unit
) : BaseItem<OffersSearchItem.CardItem>(
    offersCardEntity,
    R.layout.toaster_layout_offers_card
) {

    override fun ItemViewHolder.bind() {
        val binding = OffersCardItemBinding.bind(itemView)

        //Title
        binding.title.text = model.offersCardEntity.title
        //Description
        binding.description.text = model.offersCardEntity.description
        //Picto
        val pictoName = model.offersCardEntity.picto
        // Picto names that the resolver cannot map fall back to R.drawable.ic_fallback.
        val drawableResId = DrawableResolver.resolve(
            itemContext,
            pictoName,
            R.drawable.ic_fallback
        )
        binding.picto.setImageResource(drawableResId)


        // The listener reads model when the click happens and passes the whole entity, not just
        // its title.
        binding.card.setOnClickListener {
            onCardClicked(model.offersCardEntity)
        }
    }
}
