package unnamed

import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A card row of the card list: mini visual, product, holder, last PAN digits, status banner and
 * expiry warning. A click on the row calls onClick.
 */
internal class CardItemAdapterItem(
    model: CardListItem.CardItem,
    private val imageLoader: ImageLoader,
    private val onClick: () -> Unit
) : BaseItem<CardListItem.CardItem>(model, R.layout.card_manage_list_item) {

    override fun ItemViewHolder.bind() {
        imageLoader.loadUrl(model.cardIconUrl)
            .placeholder(ImagePlaceholder.DEFAULT)
            .into(itemView.findViewById<ImageView>(R.id.cardListItemImage))
        itemView.findViewById<TextView>(R.id.cardListItemLabel).text = model.productLabel
        itemView.findViewById<TextView>(R.id.cardListItemHolder).text = model.holderName
        itemView.findViewById<TextView>(R.id.cardListItemPan).text = model.pan
        itemView.findViewById<TextView>(R.id.cardListItemStatus).apply {
            text = model.cardStatus.statusLabel.resolveToString(itemView.context)
            isVisible = model.cardStatus.displayBanner
        }
        itemView.findViewById<TextView>(R.id.cardListItemExpiry).isVisible = model.isExtended
        itemView.setOnClickListener { onClick() }
    }
}
