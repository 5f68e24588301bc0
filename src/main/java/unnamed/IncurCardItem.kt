package unnamed

import android.widget.ImageView
import android.widget.TextView
import fr.lantabex.pulsar.accounts.ui.incur.IncurListItem
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * A card's incur row: card picture, number, label, owner, incur amount and date. A click runs
 * [onClick] only when the incur's details can be opened.
 */
class IncurCardItem(
    item: IncurListItem.IncurUIModel,
    private val onClick: () -> Unit
) : BaseItem<IncurListItem.IncurUIModel>(item, R.layout.item_incur_card) {

    override fun ItemViewHolder.bind() {
        itemView.findViewById<ImageView>(R.id.incurCardImage).setImageResource(model.cardImageId)
        itemView.findViewById<TextView>(R.id.incurCardNumber).text = model.cardNumber.resolveToString(itemContext)
        itemView.findViewById<TextView>(R.id.incurCardLabel).text = model.cardLabel
        itemView.findViewById<TextView>(R.id.incurCardOwner).text = model.cardOwner
        itemView.findViewById<TextView>(R.id.incurCardBalance).setStatusText(model.cardBalance)
        itemView.findViewById<TextView>(R.id.incurCardDate).text = model.date.resolveToString(itemContext)
        itemView.isEnabled = model.areDetailsEnabled
        itemView.setOnClickListener { if (model.areDetailsEnabled) onClick() }
    }
}
