/*
 * Binds a card row of the home quick balance list to its item layout and forwards taps on the row
 * to the onClick callback.
 */
package unnamed

import android.view.View
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

class CardListItem2(model: HomeQuickBalanceRow.CardItem, private val onClick: () -> Unit
) : BaseItem<HomeQuickBalanceRow.CardItem>(model, ItemKinds.card) {
    override fun ItemViewHolder.bind() {
        val u = CardListItemBinding.bind(this.itemView)

        u.cardIcon.setImageResource(model.icon)
        u.cardIcon.visibility = View.GONE

        u.cardOwner.setTextOrHide(model.owner)
        u.cardNumber.setOptionalText(model.number)
        u.cardLabel.setOptionalText(model.label)
        u.cardLabel.visibility = View.GONE

        // Stays null when incur or its value is null; otherwise holds that value resolved to text
        // with the item's context.
        var tempValue: String? = null
        if (model.incur != null) {
            val rawValue = model.incur.value
            if (rawValue != null) {
                tempValue = rawValue.resolveToString(itemContext)
            }
        }
        u.cardIncurAmount.setTextOrHide(tempValue)

        // A missing id becomes an empty tag.
        u.root.tag = model.id ?: ""
        com.appdynamics.eumagent.runtime.b.C(itemView) { onClick() }
    }
}
