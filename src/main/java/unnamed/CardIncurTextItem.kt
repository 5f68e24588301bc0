/*
 * Recycler item that binds a section model to its layout by showing the section's text, resolved
 * against the item's context, in the section text view.
 */
package unnamed

import android.widget.TextView
import fr.lantabex.pulsar.accounts.ui.product.cardincur.CardIncurItem
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

internal class CardIncurTextItem(model: CardIncurItem.Section) :
        BaseItem<CardIncurItem.Section>(model, SecurPassLayouts.item_card_incur_section) {
    override fun ItemViewHolder.bind() {
        itemView.findViewById<TextView>(CardIds.card_incur_section_text).text = model.text.resolveToString(itemContext)
    }
}
