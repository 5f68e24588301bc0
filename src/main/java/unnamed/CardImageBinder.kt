/*
 * Binds a card picture row: the image URL is the base URL, then the model's picto link, then
 * ".mini.png", loaded into the row's image view with the card placeholder shown meanwhile.
 */
package unnamed

import android.widget.ImageView

class CardImageBinder(
    model: DisplayItem.VisaPicto,
    private val imageLoader: ImageLoader,
    private val baseImageUrl: String
) : BaseItem<DisplayItem.VisaPicto>(model, LayoutIds.itemCardImage) {

    override fun ItemViewHolder.bind() {
        val binding = CardImageBinding.bind(itemView)

        val request = imageLoader
            .loadUrl(baseImageUrl + model.pictoLink + ".mini.png")
            .placeholder(ImagePlaceholders.card)

        val cardImage: ImageView = binding.cardImage
        request.into(cardImage)
    }

}
